package ru.solberen.mill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.MILL0;

public class MainActivity extends Activity {
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
    String NewSex = "M";
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;
	private int S_Good;
	private int S_Bad;
	public class GraphicsView extends View { 
		 
	     Bitmap BMBG, BMRamka1, BMChipR1, BMChipR2, BMChipB1,
	     BMStat,BMWTEarth,BMClock,
	     BMButtonRL,BMButtonRR,BMButtonRT;
	     float KK;
	     byte FromI, FromJ;
		 int ScoreX;
		 boolean OWasLike;

	     int xBtnEr,yBtnEr;
	     int aBtnLike = 0,bBtnLike = 0,cBtnLike = 0,dBtnLike = 0;
	     int aMenuDown = 100,bMenuDown = 705,cMenuDown = 380,dMenuDown = 740;	 
	     int Wi, Hi, aRamkaX, bRamkaX, cRamkaX, dRamkaX;
	     int[][] aChips, bChips;
	     int MainColor; 

	     /**
	      * Draws the world stats screen. State 1 shows only a clock. State 2 reads the stats from
	      * the server inside the draw call and shows them, or NOCONNECT0 on failure.
	      */
	     public Bitmap DrawStat(Bitmap BMIn, byte State) {
	    	 Canvas c=new Canvas(BMIn);  		
	    	 Paint p=new Paint();
	    	 p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
	    	 c.drawBitmap(BMBG,null,new Rect(0,0,Wi,Hi),p);
	    		
	    	 int Col2 = Color.argb(255, 128,64,32);
	    	 c.drawBitmap(BMRamka1,null,new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),p);
	    		
	    	 BMIn = GAMES.MyWrite3D(BMIn,"WORLD STATS",P(40),MainColor,0,Wi,P(120)+bRamkaX,(byte)4);
	    		c.drawBitmap(BMStat,null,new Rect(Wi/2-P(25),P(150)+bRamkaX,Wi/2+P(25),P(150)+P(50)+bRamkaX),p);
	    		if (State==1) {
	    			c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),P(400),Wi/2+P(15),P(400)+P(30)),p);
	    		}
	    		if (State==2) {
	    			GAMES.ServerReadStat();
					if (GAMES.WTGood)
					{
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat1_",W_L),P(20),Color.RED,P(80),Wi,P(280)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat2_",W_L),P(20),Color.RED,P(80),Wi,P(310)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat3_",W_L),P(20),Color.argb(255, 0, 128, 0),P(80),Wi,P(340)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat4_",W_L),P(20),Color.argb(255, 0, 128, 0),P(80),Wi,P(370)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat5_",W_L),P(20),Color.BLUE,P(80),Wi,P(400)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat6_",W_L),P(20),Color.BLUE,P(80),Wi,P(430)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat7_",W_L),P(20),Color.BLUE,P(80),Wi,P(460)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat8_",W_L),P(20),Color.BLUE,P(80),Wi,P(490)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat1,P(20),Color.RED,0,Wi-P(80),P(280)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat2,P(20),Color.RED,0,Wi-P(80),P(310)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat3,P(20),Color.argb(255, 0, 128, 0),0,Wi-P(80),P(340)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, GAMES.Stat4,P(20),Color.argb(255, 0, 128, 0),0,Wi-P(80),P(370)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[1],P(20),Color.BLUE,0,Wi-P(80),P(400)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[2],P(20),Color.BLUE,0,Wi-P(80),P(430)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[3],P(20),Color.BLUE,0,Wi-P(80),P(460)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[4],P(20),Color.BLUE,0,Wi-P(80),P(490)+bRamkaX,(byte)6);
						// The Like button is drawn greyed after a like.
						BMIn = this.DrawButton(BMIn, aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);
				        BMIn = this.DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown, GetStr("L_Menu_",W_L), "","","red",0,true);					
					}
					else BMIn = GAMES.MyWrite(BMIn, NOCONNECT0,P(20),Col2,0,Wi,P(380),(byte)1);
	    		}
	    	return BMIn;
	     }

	     public Bitmap DrawSend(Bitmap BMIn) {	
	    	 Canvas c=new Canvas(BMIn);  		
	    	 Paint p=new Paint();
	    	 p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
	    	 c.drawBitmap(BMBG,null,new Rect(0,0,Wi,Hi),p);
	    	 int Col1 = Color.argb(255, 255,128,64);	    		
	    	 int Col2 = Color.argb(255, 128,64,32);
	    	 c.drawBitmap(BMRamka1,null,new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),p);
		  	 BMIn = GAMES.MyWrite3D(BMIn,"WORLD TOP TEN",P(40),MainColor,0,Wi,P(120)+bRamkaX,(byte)4);
	    	 c.drawBitmap(BMWTEarth,null,new Rect(Wi/2-P(25),bRamkaX+P(150),Wi/2+P(25),bRamkaX+P(150)+P(50)),p);
	    	 
	    	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Player_",W_L),P(30),Col2,0,Wi,bRamkaX+P(270),(byte)4);
	    	 BMIn = GAMES.MyWrite(BMIn, NewName,P(30),Col1,0,Wi,bRamkaX+P(310),(byte)4);
	    	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Score_",W_L),P(30),Col2,0,Wi,bRamkaX+P(370),(byte)4);
	    	 BMIn = GAMES.MyWrite(BMIn, ""+ScoreX,P(30),Col1,0,Wi,bRamkaX+P(410),(byte)4);

	    	 // This block runs before the WTState==1 block, so the frame that sets the state to 2
	    	 // shows the clock first; the next redraw then makes the blocking server write.
	    	 if (GAMES.WTState==2) {
	    		GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,ScoreX,"#","#");	     
	    		if (GAMES.WTGood ==false) GAMES.WTPlaceX =  NOCONNECT0;
	    		GAMES.WTState = 0;
	    	 }
	    	 
	    	 // Only draws the clock and moves to 2. The invalidate() at the end of this method
	    	 // then schedules the redraw that runs the write above.
	    	 if (GAMES.WTState==1) {
	    		 c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bRamkaX+P(490),Wi/2+P(15),bRamkaX+P(490)+P(30)),p);
	    		 GAMES.WTState=2;
	    	 }
	    		
			 // The place is shown only once the write has finished and WTPlaceX no longer holds
			 // "-1".
			 if (GAMES.WTPlaceX.equals("-1")==false & (GAMES.WTState!=2))
		     {
		      	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Place_",W_L),P(30),Col2,0,Wi,bRamkaX+P(470),(byte)4);
		      	 BMIn = GAMES.MyWrite(BMIn, GAMES.WTPlaceX,P(30),Col1,0,Wi,bRamkaX+P(510),(byte)4);
				 BMIn = this.DrawButton(BMIn, aMenuDown,bMenuDown,cMenuDown,dMenuDown, GetStr("L_Menu_",W_L), "","","red",0,true);
				 int pX = 0;
		    	 // When WTGood is set, WTPlaceX must hold an integer string. Otherwise pX stays 0
		    	 // and no bonus is paid.
		    	 if (GAMES.WTGood) pX = Integer.parseInt(GAMES.WTPlaceX);
		    	 
		    	 int GameOverDiDs;
		    	 // The bonus is paid only for places 1 to 10, with an account, outside demo mode.
		    	 if ((pX<=10)&(GAMES.WTAccount)&(GAMES.Demo==false)&(pX>=1))
		    	 {
		    	     GameOverDiDs = 0;
		    	     if (pX==1) GameOverDiDs=MILL0.Bonus1;
		    	     if ((pX<=10)&(pX>=2)) GameOverDiDs=MILL0.Bonus2;
			       	 GAMES.UsersSaveDiDs(GameOverDiDs);
			       	 // Keeps the save's WTGood, because UsersReadDiDs below sets WTGood again.
			       	 boolean Good=GAMES.WTGood;
			       	 Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
			       	 if (Good) {
			       	   toast.show();
			       	   GAMES.UsersReadDiDs();
			       	   if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
			       	 }
			       	 if ((pX<=10)&(pX>=1)) Zv_Sound(S_Good);
			       	 if (pX>=11) Zv_Sound(S_Bad);
		    	 }
		    	 // Clearing WTGood makes later redraws of this screen leave pX at 0, so the bonus
		    	 // is not paid again.
		    	 GAMES.WTGood = false;
				 
		     }
			
	    	 // Keeps redrawing while a write is pending. Without this the state would stay at 2
	    	 // and the write would never run.
	    	 if (GAMES.WTState==2)
	    	 {
	 			this.invalidate();
	    	 }

	    	 return BMIn;
	     }

		 public Bitmap DrawButton(Bitmap BMIn, 
				 int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
		 {
			 int j;
		     // W1 and H1 are the right and bottom coordinates, not sizes.
		     int W = W1 -x, H = H1 -y;
		     
		     Canvas c=new Canvas(BMIn);
		     Bitmap BMLL=BMButtonRL, BMRR=BMButtonRR, BMTT=BMButtonRT;
			 // "red" picks the same bitmaps as the defaults, so every colour uses the red skin.
			 if (Col.equals("red"))
			 {
					BMLL = BMButtonRL; 
					BMRR = BMButtonRR;
					BMTT = BMButtonRT;
			 }
			 Paint p=new Paint();
		     p.setAntiAlias(true);
		     p.setDither(true);
		     p.setFilterBitmap(true);
			 // The end caps are H/1.5 wide, rounded up to even; for example, H=35 gives 23,
			 // rounded to 24. W must be at least 2j, or the middle strip's rect is inverted.
			 j = (int)(H/1.5);
			 if (j%2==1) j++;
	    	 c.drawBitmap(BMLL,null,new Rect(x,y,x+j,y+H),p);
	    	 c.drawBitmap(BMRR,null,new Rect(x+W-j*1,y,x+W,y+H),p);
	    	 c.drawBitmap(BMTT,null,new Rect(x+j  ,y,x+W-j,y+H),p);
			 
	         p.setAntiAlias(true);
	         p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	         float F = 20*KK;
	         // F is 60% of the text size and is used as the glyph height for vertical centring.
	         // With KK=1, size 20 gives F=12, and H=35 puts the baseline at y+23.5.
	         p.setTextSize(F); F = 6*F/10;
			 if (Enabled) p.setColor(Color.WHITE); else p.setColor(Color.LTGRAY);
			 Rect bounds = new Rect(0, 0, 0, 0);
			 if (Flag == 0)
			 {	
		       p.getTextBounds(S1, 0, S1.length(), bounds);	   	  
   		       c.drawText(S1, x + (W - bounds.width())/2, y + (H - F)/2 + F, p);
			 }
			 if (Flag == 1)
			 {
		      p.setColor(Color.WHITE);
   		       p.getTextBounds(S2, 0, S2.length(), bounds);	   	  
		     c.drawText(S1, x + 40*KK, y + (H - F)/2 + F, p);
		     c.drawText(S2, x + W - 40*KK - bounds.width(), y + (H - F)/2 + F, p);
			 }
			 if (Flag == 2)
			 {
  			   if (Col.equals("aqua")) p.setColor(Color.WHITE);
  			   if (Col.equals("navy")) p.setColor(Color.CYAN);
		       p.getTextBounds(S2, 0, S2.length(), bounds);	   	  
			   c.drawText(S1, x + 30*KK, y + (H - F)/2 + F, p);
			   c.drawText(S2, x + W - 90*KK - bounds.width(), y + (H - F)/2 + F, p);
		       p.getTextBounds(S3, 0, S3.length(), bounds);	   	  
			   c.drawText(S3, x + W - 30*KK - bounds.width(), y + (H - F)/2 + F, p);
			 }
			 
			 
			 return BMIn;
		 }
		 
	     public Bitmap DrawError(Bitmap BMIn) { 		 
		     // Unlike the other screens, these coordinates and sizes are in raw pixels, not scaled
		     // by P. The button is 190 by 29 and centred horizontally.
		     xBtnEr = (Wi-190)/2;
				yBtnEr = 120;
		     Canvas c=new Canvas(BMIn);
		     Paint p=new Paint();
		     p.setAntiAlias(true);
		     p.setDither(true);
		     p.setFilterBitmap(true);
		     c.drawBitmap(BMBG,0,0,null);

		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error1", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,0+30,(byte)1);
		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error2", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,0+55,(byte)1);
		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error3", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,0+80,(byte)1);
		     				 
			 BMIn = this.DrawButton(BMIn, xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29, "Ok", "", "","red",0,true);
			 
		     return BMIn;
		 }
		 
	     /**
	      * AA must be at least 8x8, because only indices 1 to 7 are read. A 1 draws a blue chip
	      * and a 2 a red one. A red chip at FromI/FromJ gets BMChipR2 drawn over it.
	      */
	     public Bitmap DrawChips(Bitmap BMIn, byte[][] AA)
		 {
			  int i,j;
			  Canvas c=new Canvas(BMIn);
			  for (i=1;i<=7;i++)
			  for (j=1;j<=7;j++)
			  {
				  if (AA[i][j] == 1) c.drawBitmap(BMChipB1,aChips[i][j],bChips[i][j],null);
				  if (AA[i][j] == 2) c.drawBitmap(BMChipR1,aChips[i][j],bChips[i][j],null);
				  if ((AA[i][j] == 2)&(FromI==i)&(FromJ==j)) c.drawBitmap(BMChipR2,aChips[i][j],bChips[i][j],null);
			  }
			  return BMIn;
		 }		 
	     
	}

}
