package ru.solberen.mill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{ 
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	public class GraphicsView extends View {  
         Bitmap BMBG, BMClock, BMRamka1, BMWTEarth;  
         int HH, Hi, WW, Wi; //Мельница - размер фишки (WW, HH)
         /**
          * Every quad below is left (a), top (b), right (c), bottom (d), the order passed to Rect.
          */
         int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 80;
         int aMill = 110, bMill = 90, cMill = 370, dMill = 350;
         int aBtnPlay = 10, bBtnPlay = 360, cBtnPlay = 470, dBtnPlay = 410;
         int aBtnAbout = 10, bBtnAbout = 430, cBtnAbout = 470, dBtnAbout = 480;
         int aBtnTop = 10, bBtnTop = 500, cBtnTop = 470, dBtnTop = 550;
         int aBtnExit = 10, bBtnExit = 570, cBtnExit = 470, dBtnExit = 620;
         int aFlag = 100, bFlag = 650, cFlag = 180, dFlag = 730;
         int aSound = 300, bSound = 650, cSound = 380, dSound = 730;
         /**
          * Right and bottom are defined as offsets, so these icons stay 50 by 50 design units
          * before scaling.
          */
         int aEarth = 400, bEarth = 80, cEarth = aEarth + 50, dEarth = bEarth + 50;
         int aHelp = 30, bHelp = 80, cHelp = aHelp + 50, dHelp = bHelp + 50;
         int aStat = 400, bStat = 150, cStat = aStat + 50, dStat = bStat + 50;
         int aKeyL = 30, bKeyL = 150, cKeyL = aKeyL + 50, dKeyL = bKeyL + 50;
         int aAcc = 30, bAcc = 220, cAcc = aAcc + 50, dAcc = bAcc + 50;
         int aBtnLike = 0, bBtnLike = 0, cBtnLike = 0, dBtnLike = 0;
         int aRamka1 = 10, bRamka1 = 80, cRamka1 = 470, dRamka1 = 402;
         int aMenuDown = 100, bMenuDown = 705, cMenuDown = 380, dMenuDown = 740;
         int[] aTops, bTops, cTops, dTops;
         int aPole, bPole, cPole, dPole;
         int[] aChips1, bChips1, cChips1, dChips1;
         int[] aChips2, bChips2, cChips2, dChips2;
         int[][] aChips, bChips, cChips, dChips;
         int aFrame2, bFrame2, cFrame2, dFrame2;
         int aBtnGame, bBtnGame, cBtnGame, dBtnGame;
         int aRamkaX, bRamkaX, cRamkaX, dRamkaX;
         int aAbCap, bAbCap, cAbCap, dAbCap;
         int bAbVer, bAbDate, bAbMe, bAbLink1;
         int aAbLink3, bAbLink3, cAbLink3, dAbLink3;
         int aAbFirma, bAbFirma, cAbFirma, dAbFirma;
         int aAbIcon, bAbIcon, cAbIcon, dAbIcon;
         int aBtnTh, bBtnTh, cBtnTh, dBtnTh;
         int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
         int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
         int aBtnNe, bBtnNe, cBtnNe, dBtnNe;
         int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
         int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;
         float KK;
         int MainColor;

         /**
          * Converts every rectangle from design units to screen pixels in place. Each field is
          * overwritten, so a second call would rescale values that are already scaled. Left and
          * top go through KKLeft and KKTops, and width and height are multiplied by KK and
          * truncated. For Earth, 400..450 with KK = 1.5 gives a right edge 75 px past the new
          * left.
          */
         void RecountXY() {   //Здесь все расставлено, все считаем.
        	 int x1, y1, x2, y2;              
               // The old corners are copied out first because the left field is overwritten before
               // the right edge is computed from the old width.
               x1 = aEarth; y1 = bEarth; x2 = cEarth; y2 = dEarth; 
               aEarth = KKLeft(x1, x2-x1); 
               bEarth = KKTops(y1, y2-y1); 
               cEarth = (int) (aEarth + (x2-x1)*KK); 
               dEarth = (int) (bEarth + (y2-y1)*KK);      
               
               x1 = aHelp; y1 = bHelp; x2 = cHelp; y2 = dHelp; 
               aHelp = KKLeft(x1, x2-x1); 
               bHelp = KKTops(y1, y2-y1); 
               cHelp = (int) (aHelp + (x2-x1)*KK); 
               dHelp = (int) (bHelp + (y2-y1)*KK);  
            
               x1 = aCaption; y1 = bCaption; x2 = cCaption; y2 = dCaption; 
               aCaption = KKLeft(x1, x2-x1); 
               bCaption = KKTops(y1, y2-y1); 
               cCaption = (int) (aCaption + (x2-x1)*KK); 
               dCaption = (int) (bCaption + (y2-y1)*KK);
	           
               x1 = aMill; y1 = bMill; x2 = cMill; y2 = dMill; 
               aMill = KKLeft(x1, x2-x1); 
		       bMill = KKTops(y1, y2-y1); 
		       cMill = (int) (aMill + (x2-x1)*KK); 
		       dMill = (int) (bMill + (y2-y1)*KK);
             
		       x1 = aBtnPlay; y1 = bBtnPlay; x2 = cBtnPlay; y2 = dBtnPlay; 
               aBtnPlay = KKLeft(x1, x2-x1); 
		       bBtnPlay = KKTops(y1, y2-y1); 
		       cBtnPlay = (int) (aBtnPlay + (x2-x1)*KK); 
		       dBtnPlay = (int) (bBtnPlay + (y2-y1)*KK); 
		       
		       x1 = aBtnAbout; y1 = bBtnAbout; x2 = cBtnAbout; y2 = dBtnAbout; 
               aBtnAbout = KKLeft(x1, x2-x1); 
		       bBtnAbout = KKTops(y1, y2-y1); 
		       cBtnAbout = (int) (aBtnAbout + (x2-x1)*KK); 
		       dBtnAbout = (int) (bBtnAbout + (y2-y1)*KK); 
		       
		       x1 = aBtnTop; y1 = bBtnTop; x2 = cBtnTop; y2 = dBtnTop; 
               aBtnTop = KKLeft(x1, x2-x1); 
		       bBtnTop = KKTops(y1, y2-y1); 
		       cBtnTop = (int) (aBtnTop + (x2-x1)*KK); 
		       dBtnTop = (int) (bBtnTop + (y2-y1)*KK); 
			   
		       x1 = aBtnExit; y1 = bBtnExit; x2 = cBtnExit; y2 = dBtnExit; 
               aBtnExit = KKLeft(x1, x2-x1); 
		       bBtnExit = KKTops(y1, y2-y1); 
		       cBtnExit = (int) (aBtnExit + (x2-x1)*KK); 
		       dBtnExit = (int) (bBtnExit + (y2-y1)*KK); 
		       
		       x1 = aFlag; y1 = bFlag; x2 = cFlag; y2 = dFlag; 
               aFlag = KKLeft(x1, x2-x1); 
 	           bFlag = KKTops(y1, y2-y1); 
 		       cFlag = (int) (aFlag + (x2-x1)*KK); 
 		       dFlag = (int) (bFlag + (y2-y1)*KK);
             
               x1 = aSound; y1 = bSound; x2 = cSound; y2 = dSound; 
               aSound = KKLeft(x1, x2-x1); 
 	           bSound = KKTops(y1, y2-y1); 
 		       cSound = (int) (aSound + (x2-x1)*KK); 
 		       dSound = (int) (bSound + (y2-y1)*KK);
         
               x1 = aStat; y1 = bStat; x2 = cStat; y2 = dStat; 
               aStat = KKLeft(x1, x2-x1); 
               bStat = KKTops(y1, y2-y1); 
               cStat = (int) (aStat + (x2-x1)*KK); 
               dStat = (int) (bStat + (y2-y1)*KK);
               
               x1 = aKeyL; y1 = bKeyL; x2 = cKeyL; y2 = dKeyL; 
               aKeyL = KKLeft(x1, x2-x1); 
 	           bKeyL = KKTops(y1, y2-y1); 
 		       cKeyL = (int) (aKeyL + (x2-x1)*KK); 
 		       dKeyL = (int) (bKeyL + (y2-y1)*KK);
               
               x1 = aAcc; y1 = bAcc; x2 = cAcc; y2 = dAcc; 
               aAcc = KKLeft(x1, x2-x1); 
               bAcc = KKTops(y1, y2-y1); 
               cAcc = (int) (aAcc + (x2-x1)*KK); 
               dAcc = (int) (bAcc + (y2-y1)*KK);
               
	           // This button is laid out from the screen edges in P units rather than through KK.
	           // It keeps a 10 margin on three sides and is 35 tall, so its bottom sits 10 above
	           // Hi.
	           aBtnAc = P(10);  bBtnAc = Hi - P(10) - P(35);  cBtnAc = Wi - P(10);  dBtnAc = bBtnAc + P(35);
	           
	           x1 = aBtnPr; y1 = bBtnPr; x2 = cBtnPr; y2 = dBtnPr;
               aBtnPr = KKLeft(x1, x2-x1); 
 	           bBtnPr = KKTops(y1, y2-y1); 
 		       cBtnPr = (int) (aBtnPr + (x2-x1)*KK); 
 		       dBtnPr = (int) (bBtnPr + (y2-y1)*KK);
                 
	           // On very tall screens the buttons are raised a little
	           if (((float) Hi / (float) Wi) > 2) { bBtnPr = bBtnPr - P(20);  dBtnPr = dBtnPr - P(20);  }
	           
	           // Mirrors the Pr button across the vertical centre. With Wi = 480 and Pr at
	           // 10..110, Ne lands at 370..470. It must follow the tall-screen lift so both
	           // buttons share the raised top.
	           aBtnNe = Wi - cBtnPr;  bBtnNe = bBtnPr;  cBtnNe = Wi - aBtnPr;  dBtnNe = dBtnPr; 
	           
	           // Both bars are 400 wide, centred on half the screen width.
	           aAcDiDs1 = ((int) Wi/2) - P(200);  bAcDiDs1 = P(350);  cAcDiDs1 = ((int) Wi/2) + P(200);  dAcDiDs1 = P(390);
	           aAcDiDs2 = ((int) Wi/2) - P(200);  bAcDiDs2 = P(450);  cAcDiDs2 = ((int) Wi/2) + P(200);  dAcDiDs2 = P(490);

	           x1 = aRamka1; y1 = bRamka1; x2 = cRamka1; y2 = dRamka1; 
               aRamka1 = KKLeft(x1, x2-x1); 
 	           bRamka1 = KKTops(y1, y2-y1); 
 		       cRamka1 = (int) (aRamka1 + (x2-x1)*KK); 
 		       dRamka1 = (int) (bRamka1 + (y2-y1)*KK);
 		      // Tops is indexed from 1, so each array needs at least 4 slots; slot 0 is never
 		      // touched.
 		      for (int i=1;i<=3;i++) {
 		      x1 = aTops[i]; y1 = bTops[i]; x2 = cTops[i]; y2 = dTops[i]; 
              aTops[i] = KKLeft(x1, x2-x1); 
	           bTops[i] = KKTops(y1, y2-y1); 
		       cTops[i] = (int) (aTops[i] + (x2-x1)*KK); 
		       dTops[i] = (int) (bTops[i] + (y2-y1)*KK);	 
 		      }
 		     
          	   x1 = aMenuDown; y1 = bMenuDown; x2 = cMenuDown; y2 = dMenuDown; 
               aMenuDown = KKLeft(x1, x2-x1); 
 	           bMenuDown = KKTops(y1, y2-y1); 
 		       cMenuDown = (int) (aMenuDown + (x2-x1)*KK); 
 		       dMenuDown = (int) (bMenuDown + (y2-y1)*KK);
 		       
 		       x1 = aPole; y1 = bPole; x2 = cPole; y2 = dPole; 
	           aPole = KKLeft(x1, x2-x1); 
	           bPole = KKTops(y1, y2-y1); 
	           cPole = (int) (aPole + (x2-x1)*KK); 
	           dPole = (int) (bPole + (y2-y1)*KK); 
	           
	           // Both chip sets use slots 1..9, so the arrays need at least 10 entries.
	           for (int i=1;i<=9;i++) {
	   	      x1 = aChips1[i]; y1 = bChips1[i]; x2 = cChips1[i]; y2 = dChips1[i]; 
	   	     aChips1[i] = KKLeft(x1, x2-x1); 
	   	     bChips1[i] = KKTops(y1, y2-y1); 
	   	      cChips1[i] = (int) (aChips1[i] + (x2-x1)*KK); 
	   	      dChips1[i] = (int) (bChips1[i] + (y2-y1)*KK);
	            }
	           for (int i=1;i<=9;i++) {
	      	      x1 = aChips2[i]; y1 = bChips2[i]; x2 = cChips2[i]; y2 = dChips2[i]; 
	      	     aChips2[i] = KKLeft(x1, x2-x1); 
	      	     bChips2[i] = KKTops(y1, y2-y1); 
	      	      cChips2[i] = (int) (aChips2[i] + (x2-x1)*KK); 
	      	      dChips2[i] = (int) (bChips2[i] + (y2-y1)*KK);
	               }  
	           
	           // Every board cell takes its size from the first scaled chip, so this must come
	           // after the chip loops.
	           WW = cChips1[1] - aChips1[1]; HH = dChips1[1] - bChips1[1];
	           // Cells of the 7x7 board grid
	           for (int i=1;i<=7;i++) {
	        	   for (int j=1;j<=7;j++) {
	        		   // i picks the column offset and j the row offset inside the board. The
	        		   // cells are spaced about 57 apart, starting 39 in from the scaled corner of
	        		   // Pole. aChips and the others must allow index 7 in both dimensions.
	        		   if (i==1) x1 = aPole + P(39);  if (i==2) x1 = aPole + P(96);  if (i==3) x1 = aPole + P(153);
	        		   if (i==4) x1 = aPole + P(210);  if (i==5) x1 = aPole + P(266);  if (i==6) x1 = aPole + P(324);
	        		   if (i==7) x1 = aPole + P(382);  int xEnd = x1 + WW;
	        		   if (j==1) y1 = bPole + P(39);  if (j==2) y1 = bPole + P(96);  if (j==3) y1 = bPole + P(153);
	        		   if (j==4) y1 = bPole + P(210);  if (j==5) y1 = bPole + P(266);  if (j==6) y1 = bPole + P(324);
	        		   if (j==7) y1 = bPole + P(382);  int yEnd = y1 + HH;
	        		   aChips[i][j] = x1;  bChips[i][j] = y1;  cChips[i][j] = x1 + WW; dChips[i][j] = y1 + HH;
	        	   }
	           } 

	           x1 = aFrame2; y1 = bFrame2; x2 = cFrame2; y2 = dFrame2; 
	           aFrame2 = KKLeft(x1, x2-x1); 
	           bFrame2 = KKTops(y1, y2-y1); 
	           cFrame2 = (int) (aFrame2 + (x2-x1)*KK); 
	           dFrame2 = (int) (bFrame2 + (y2-y1)*KK); 
	          
	           x1 = aBtnGame; y1 = bBtnGame; x2 = cBtnGame; y2 = dBtnGame; 
               aBtnGame = KKLeft(x1, x2-x1); 
 	           bBtnGame = KKTops(y1, y2-y1); 
 		       cBtnGame = (int) (aBtnGame + (x2-x1)*KK); 
 		       dBtnGame = (int) (bBtnGame + (y2-y1)*KK);    
 		      
 		       x1 = aRamkaX; y1 = bRamkaX; x2 = cRamkaX; y2 = dRamkaX; 
               aRamkaX = KKLeft(x1, x2-x1); 
 	           bRamkaX = KKTops(y1, y2-y1); 
 		       cRamkaX = (int) (aRamkaX + (x2-x1)*KK); 
 		       dRamkaX = (int) (bRamkaX + (y2-y1)*KK);
 		      
 		       // Like is placed inside RamkaX, 60 in from each side and 40 tall, so RamkaX must
 		       // already be scaled.
 		       aBtnLike = aRamkaX + P(60);  bBtnLike = dRamkaX - P(120);  cBtnLike = cRamkaX - P(60);  dBtnLike = bBtnLike + P(40);
	           
 		       x1 = aAbCap; y1 = bAbCap; x2 = cAbCap; y2 = dAbCap; 
               aAbCap = KKLeft(x1, x2-x1); 
 	           bAbCap = KKTops(y1, y2-y1); 
 		       cAbCap = (int) (aAbCap + (x2-x1)*KK); 
 		       dAbCap = (int) (bAbCap + (y2-y1)*KK);
	           // Only left and right are kept from scaling. The caption is pinned 60 below the
	           // frame top and is 69 tall.
	           bAbCap = bRamkaX + P(60);  dAbCap = bAbCap + P(69);
	           // These are single coordinates, scaled as tops with the given nominal height.
	           bAbVer = KKTops(bAbVer, 30);  bAbDate = KKTops(bAbDate, 40);       
	           bAbMe = KKTops(bAbMe, 40);
               bAbLink1 = KKTops(bAbLink1, 18); 
 		       x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = bAbLink3; 
               aAbLink3 = KKLeft(x1, x2-x1); 
 	           bAbLink3 = KKTops(y1, y2-y1); 
 		       cAbLink3 = (int) (aAbLink3 + (x2-x1)*KK); 
 		       dAbLink3 = (int) (bAbLink3 + (y2-y1)*KK);
 		       // The link row takes its top from AbLink1 and is 21 tall, replacing the scaled top
 		       // and bottom.
 		       bAbLink3 = bAbLink1;  dAbLink3 = bAbLink1 + P(21);
 		       x1 = aAbFirma; y1 = bAbFirma; x2 = cAbFirma; y2 = dAbFirma; 
               aAbFirma = KKLeft(x1, x2-x1); 
 	           bAbFirma = KKTops(y1, y2-y1); 
 		       cAbFirma = (int) (aAbFirma + (x2-x1)*KK); 
 		       dAbFirma = (int) (bAbFirma + (y2-y1)*KK);
 		       // Firma and Icon share one 60-tall band that starts 130 above the frame bottom.
 		       bAbFirma = dRamkaX - P(130);  dAbFirma = bAbFirma + P(60); 
 		       x1 = aAbIcon; y1 = bAbIcon; x2 = cAbIcon; y2 = dAbIcon; 
               aAbIcon = KKLeft(x1, x2-x1); 
 	           bAbIcon = KKTops(y1, y2-y1); 
 		       cAbIcon = (int) (aAbIcon + (x2-x1)*KK); 
 		       dAbIcon = (int) (bAbIcon + (y2-y1)*KK);  
 		       bAbIcon = dRamkaX - P(130); dAbIcon = bAbIcon + P(60);
 		       // This button is inset 110 from both frame sides, 470 below the frame top and 40
 		       // tall.
 		       aBtnTh = aRamkaX + P(110);  bBtnTh = bRamkaX + P(470);  cBtnTh = cRamkaX - P(110);  dBtnTh = (bRamkaX + P(470)) + P(40);
       } //RecountXY
        
	    /**
	     * Paints onto BMIn through the canvas and returns the bitmap from the text helpers. With
	     * any State other than 1 or 2, only the background, frame, caption and globe are drawn.
	     */
	    public Bitmap DrawReadWT(Bitmap BMIn, byte State) { // Draws the world top ten screen; State 1 = loading, 2 = read and show the table
	    	 Canvas c = new Canvas(BMIn);
	         Paint paint = new Paint();  paint.setAntiAlias(true);  paint.setDither(true);  paint.setFilterBitmap(true);
	         c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);  
	         int Col1 = Color.argb(255,255,128,64); //Яркий    
	         int Col2 = Color.argb(255,128,64,32); //Тусклый 
	         c.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), paint);  //Рамка лучшие игроки
	         Bitmap BM = GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(40),MainColor, 0, Wi,bRamkaX + P(120), (byte) 4);
	         c.drawBitmap(BMWTEarth, null, new Rect(Wi / 2 - P(25), bRamkaX + P(150), Wi / 2 + P(25), bRamkaX + P(150) + P(50)), paint);
	         if (State == 1) c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(400), Wi / 2 + P(15), P(400) + P(30)), paint); //Значек "часики"	                      
	         if (State == 2) { //Всё подготовлено, выводим лучших
				      // GetStr gets the W_L value with every label key.
				      BM = DrawButton(BM, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L),"","", "red", 0, true);
				      String K = GAMES.ServerReadKols(2);
	         // WTGood decides between the count line and NOCONNECT0, and it is tested again after
	         // ServerReadTop10.
	         if (GAMES.WTGood) BM = GAMES.MyWrite(BM, GetStr("L_WTAll_", W_L) + " " + K, P(20), Col2,0, Wi, bRamkaX + P(590), (byte) 4);  
	         if (!GAMES.WTGood) BM = GAMES.MyWrite(BM, NOCONNECT0, P(20), Col2, 0, Wi, bRamkaX + P(590), (byte) 4);
	         GAMES.ServerReadTop10(2);
	         if (GAMES.WTGood) {  
	        	 for (int i = 1; i <= 10; i++) {
	                 // Rows whose nick is "#" are skipped and leave a gap. WTNick, WTPlace and
	                 // WTScore are read at 1..10.
	                 if (!GAMES.WTNick[i].equals("#")) {
	                	 // Rows are 28 apart, starting 248 below the frame top for i = 1 and
	                	 // ending at 500 for i = 10. Place is at x 80, nick at x 120, and the
	                	 // score is bounded by Wi minus 80.
	                	 BM = GAMES.MyWrite(BM, GAMES.WTPlace[i] + ".", P(20), Col1, P(80), Wi, bRamkaX + P(i * 28 + 220), (byte) 5);
	                	 BM = GAMES.MyWrite(BM, GAMES.WTNick[i] + " ", P(20), Col1, P(120), Wi, bRamkaX + P(i * 28 + 220), (byte) 5); 
	                	 BM = GAMES.MyWrite(BM, GAMES.WTScore[i] + " ", P(20), Col1, P(0), Wi - P(80), bRamkaX + P(i * 28 + 220), (byte) 6);
	                 }
	     	      }  return BM;
	       } //WTGood   
	      // Reached only when the table read fails, and it writes the message in the middle of the
	      // table area.
	      BM = GAMES.MyWrite(BM, NOCONNECT0, P(20), Col2, 0, Wi, bRamkaX + P(370), (byte) 4); 
	     } //State==2 
	  return BM; }//DrawWT
  
  }//GraphicsView
  
}
