package ru.solberen.mill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class MainActivity extends Activity {

	/**
	 * Every rectangle below is given as left, top, right, bottom: drawing uses Rect(a, b, c, d),
	 * and bitmap sizes come from c-a by d-b.
	 */
	public class GraphicsView extends View {
		
		Bitmap BMPole;
		Bitmap BMRamka1;
		Bitmap BMBG;
		Bitmap BMBGAll;
		Bitmap BMMill01;
		Bitmap BMMill02;
		Bitmap BMMill03;
		Bitmap BMMill04;
		Bitmap BMMill05;
		Bitmap BMMill06;
		Bitmap BMMill07;
		Bitmap BMMill08;
		Bitmap BMMill09;
		Bitmap BMMill10;

		/**
		 * While this is true, LoadMenu fills only BMMill01 and leaves BMMill02 to BMMill10 null,
		 * so any code that draws those frames has to check Slow first.
		 */
		boolean Slow=true;	//по умолчанию тормоз

		/**
		 * The mill frame is 370-110 = 260 wide and 350-90 = 260 high. c must stay above a and d
		 * above b, or Bitmap.createBitmap in LoadMenu throws.
		 */
		int aMill=110;
		int bMill=90;
		int cMill=370;
		int dMill=350;
		
		/**
		 * The frame bitmap is 470-10 = 460 wide and 402-80 = 322 high.
		 */
		int aRamka1=10;
		int bRamka1=80;
		int cRamka1=470;
		int dRamka1=402;
		
		/**
		 * These four start at 0 until something sets them. With zero width or height, every
		 * overlay rect in CreateBGAll is empty and draws nothing, yet BMPole is still drawn at
		 * aPole, bPole.
		 */
		int aPole;
		int bPole;

		int cPole;
		int dPole;
		
		byte WasLines[][];

		// Overlays every line k (1..16) on the board: lineb when only row 1 marks it,
		// liner when only row 2 marks it, linek when both rows mark it
	     public void CreateBGAll()
		{
			BitmapFactory.Options opts= new BitmapFactory.Options();
			opts.inScaled=false;
			Bitmap BM0;
			Paint wPaint=new  Paint();
			wPaint.setAntiAlias(true);
			wPaint.setDither(true);
			wPaint.setFilterBitmap(true);
			
			// BMBGAll must already exist as a mutable bitmap, because Canvas throws on an
			// immutable one. Each call paints over what the bitmap already holds.
			Canvas canvas = new Canvas(BMBGAll); //Создаем Canvas
			
			// Order matters: background first, then the board, then the line overlays on top of
			// both. Old overlays vanish only where BMBG covers the whole of BMBGAll.
			canvas.drawBitmap(BMBG, 0, 0, null);
			canvas.drawBitmap(BMPole, aPole, bPole, null);
			//---------01----------//
			if ((WasLines[1][1]==1)&(WasLines[2][1]==0))
			{
				// The three tests for each line exclude each other, so at most one overlay is
				// drawn per line. If either row holds a value other than 0 or k, that line is
				// skipped. The & operator evaluates both reads, which changes nothing here because
				// reading has no side effects.
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb01);
				// Each overlay is stretched into the board rect, while BMPole above was drawn at
				// its own pixel size. The two line up only when cPole-aPole and dPole-bPole equal
				// BMPole's width and height.
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][1]==0)&(WasLines[2][1]==1))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner01);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][1]==1)&(WasLines[2][1]==1))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek01);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------02----------//
			if ((WasLines[1][2]==2)&(WasLines[2][2]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][2]==0)&(WasLines[2][2]==2))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][2]==2)&(WasLines[2][2]==2))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------03----------//
			if ((WasLines[1][3]==3)&(WasLines[2][3]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][3]==0)&(WasLines[2][3]==3))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][3]==3)&(WasLines[2][3]==3))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------04----------//
			if ((WasLines[1][4]==4)&(WasLines[2][4]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][4]==0)&(WasLines[2][4]==4))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][4]==4)&(WasLines[2][4]==4))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------05----------//
			if ((WasLines[1][5]==5)&(WasLines[2][5]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][5]==0)&(WasLines[2][5]==5))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][5]==5)&(WasLines[2][5]==5))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------06----------//
			if ((WasLines[1][6]==6)&(WasLines[2][6]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][6]==0)&(WasLines[2][6]==6))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][6]==6)&(WasLines[2][6]==6))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------07----------//

			if ((WasLines[1][7]==7)&(WasLines[2][7]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][7]==0)&(WasLines[2][7]==7))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][7]==7)&(WasLines[2][7]==7))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------08----------//
			if ((WasLines[1][8]==8)&(WasLines[2][8]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][8]==0)&(WasLines[2][8]==8))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);

			}

			if ((WasLines[1][8]==8)&(WasLines[2][8]==8))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------09----------//
			if ((WasLines[1][9]==9)&(WasLines[2][9]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][9]==0)&(WasLines[2][9]==9))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][9]==9)&(WasLines[2][9]==9))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------10----------//
			if ((WasLines[1][10]==10)&(WasLines[2][10]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][10]==0)&(WasLines[2][10]==10))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][10]==10)&(WasLines[2][10]==10))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------11----------//
			if ((WasLines[1][11]==11)&(WasLines[2][11]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][11]==0)&(WasLines[2][11]==11))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][11]==11)&(WasLines[2][11]==11))
			{

				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);

			}

			//---------12----------//
			if ((WasLines[1][12]==12)&(WasLines[2][12]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][12]==0)&(WasLines[2][12]==12))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][12]==12)&(WasLines[2][12]==12))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------13----------//
			if ((WasLines[1][13]==13)&(WasLines[2][13]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][13]==0)&(WasLines[2][13]==13))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][13]==13)&(WasLines[2][13]==13))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------14----------//
			if ((WasLines[1][14]==14)&(WasLines[2][14]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][14]==0)&(WasLines[2][14]==14))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][14]==14)&(WasLines[2][14]==14))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------15----------//
			if ((WasLines[1][15]==15)&(WasLines[2][15]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][15]==0)&(WasLines[2][15]==15))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][15]==15)&(WasLines[2][15]==15))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------16----------//
			if ((WasLines[1][16]==16)&(WasLines[2][16]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][16]==0)&(WasLines[2][16]==16))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][16]==16)&(WasLines[2][16]==16))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}
		}

		// Prepares the frame bitmap and the mill frames (only the first one in slow mode)
		public void LoadMenu()
		{
			Paint wPaint=new  Paint();
			wPaint.setAntiAlias(true);
			wPaint.setDither(true);
			wPaint.setFilterBitmap(true);
			
			Bitmap BM;
			
			// ramka1 is stretched to exactly 460 by 322, whatever its decoded size. Every call
			// replaces BMRamka1 with a new bitmap.
			BMRamka1=Bitmap.createBitmap(cRamka1-aRamka1, dRamka1-bRamka1, Bitmap.Config.ARGB_8888); 
        	Canvas canvas = new Canvas(BMRamka1); //Создаем Canvas
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.ramka1);
        	canvas.drawBitmap(BM,null,new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1),wPaint);
			
			// mill01 is stretched to 260 by 260 the same way. Every call makes a new BMMill01.
			BMMill01=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas1 = new Canvas(BMMill01); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill01);
        	canvas1.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	// Frames 02 to 10 are built only when Slow is false. If Slow is switched off after
        	// this has run, LoadMenu must run again before those fields stop being null.
        	if (Slow==false) { 
        	
        	
            // Every frame gets the same 260 by 260 size, so any frame can be drawn in place of
            // another at aMill, bMill without shifting.
            BMMill02=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas2 = new Canvas(BMMill02); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill02);
        	canvas2.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill03=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas3 = new Canvas(BMMill03); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill03);
        	canvas3.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill04=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas4 = new Canvas(BMMill04); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill04);
        	canvas4.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill05=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas5 = new Canvas(BMMill05); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill05);
        	canvas5.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill06=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas6 = new Canvas(BMMill06); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill06);
        	canvas6.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill07=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas7 = new Canvas(BMMill07); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill07);
        	canvas7.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill08=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas8 = new Canvas(BMMill08); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill08);
        	canvas8.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill09=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas9 = new Canvas(BMMill09); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill09);
        	canvas9.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	
        	BMMill10=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas10 = new Canvas(BMMill10); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill10);
        	canvas10.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	}//Конец IF
		}	
		
		
		
	}
}
