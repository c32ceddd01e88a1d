package ru.solberen.mill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.MILL0;

public class MainActivity extends Activity {

byte W_L = 0;

public class GraphicsView extends View {
 
	int Wi
		,Hi
		,aBtnAc,bBtnAc,cBtnAc,dBtnAc
		,aBtnPr,bBtnPr,cBtnPr,dBtnPr
		,aBtnNe,bBtnNe,cBtnNe,dBtnNe
		,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1
		,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2
		;

	String [] L_Game = {"Mill","Мельница"};

	int [] Kon;

   /**
    * Draws account page N over BMIn: 22 is game info, 23 the top ten, 24 DiDs; the background and
    * the Ok button are drawn for any N.
    */
   public Bitmap DrawAccount( Bitmap BMIn, int N )
   {

      Canvas c = new Canvas(BMIn);

      Paint paint = new Paint();
      paint.setAntiAlias	( true );
      paint.setDither	( true );
      paint.setFilterBitmap	( true );

P(90);
P(55);
P(38);
P(55);
int y;
	int [] W = new int[ 10 ];

Bitmap bitmapText;
Bitmap bgBitmap = Bitmap.createBitmap(Wi,Hi, Bitmap.Config.ARGB_8888);
bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
c.drawBitmap(bgBitmap,null,new Rect(0,0,Wi,Hi),paint);

BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcClub1_", W_L),P(30),-256,0,Wi
,P(30),(byte)4);


   // Page 24 gets only the Pr arrow and pages below 22 only the Ne arrow; pages 22 and 23 get
   // both.
   if ( N>=22)
   {
	bitmapText = Bitmap.createBitmap(cBtnPr-aBtnPr,dBtnPr-bBtnPr, Bitmap.Config.ARGB_8888);
	bitmapText = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
	c.drawBitmap(bitmapText,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),paint);
   }
   if ( N<=23)
   {
	bitmapText = Bitmap.createBitmap(cBtnNe-aBtnNe,dBtnNe-bBtnNe, Bitmap.Config.ARGB_8888);
	bitmapText = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
	c.drawBitmap(bitmapText,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),paint);
   }


if (N==22)
{// Game info of the account

	int d = P(10),rH = P(60),TH = P(38);

   W[0] = P(10); 
   W[1] = Wi/2; 
   W[2] = Wi-P(10); 
   y=P(150);

	// The game record must be read first, because the place lookup below takes its rating.
	MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
	boolean InfoGGood1 = false,InfoGGood2 = false;
	if (MILL0.WTGood)
		InfoGGood1 = true;
   String Place = "-";

	if (InfoGGood1 )
	{
		Place = GAMES.UsersReadPlace(MILL0.AcGame.Rating,GAMES.AcGameID);
		if (GAMES.WTGood
			) 
		{
			// Reached only when GAMES.WTGood is set; Place must then be an integer string, or
			// parseInt throws NumberFormatException.
			MILL0.AcGame.Place = Integer.parseInt(Place);
			InfoGGood2 = true;
		}
	}

BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcInfoG_", W_L),P(25),-256,0,Wi
,P(70),(byte)4);

	// Six rows stacked from y, each rH tall; row i spans y+rH*i to y+rH*(i+1), with fill
	// alternating by parity.
	for (int i=0;i<=5;i++)
		{

if (i%2==1)
GAMES.Gradient( BMIn , 255,100,100, 255,255,255, W[0], y+rH*i,W[2],y+rH*(i+1) );
if (i%2==0)
GAMES.Gradient( BMIn , 255,255,100, 255,255,255, W[0], y+rH*i,W[2],y+rH*(i+1) );
		paint.setColor(	Color.argb(255,128,0,0)	);
		paint.setStyle(Paint.Style.STROKE);
		// The +1 on the right and bottom edges makes adjacent row frames share a line.
		c.drawRect(W[0],rH*i+y,W[2]+1,rH*(i+1)+y+1,paint);
		paint.setStyle(Paint.Style.FILL);

		if (i==0)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcGame_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Game
			if (i==0)
BMIn = (GAMES.MyWrite3D(BMIn ,L_Game[W_L], P(28)
,-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6));
			if (i==1)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcPlayer_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Player
			if (i==2)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcRating_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Rating
			if (i==3)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcPlace_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Place
			if (i==4)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcKons_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5));
			if (i==5)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcBest_", W_L)+":",P(28),-65536,W[0]+d,W[1],rH*i+y+TH,(byte)5));

		// Values show only when the game read succeeded, the nick is non-empty and AcOpen is at
		// least 2.
		boolean InfoGGood = InfoGGood1 & !GAMES.AcUser.Nick.equals("");
		if (GAMES.AcOpen>=2 & InfoGGood)
		{

		if (i==1)
BMIn = (GAMES.MyWrite3D(BMIn ,GAMES.AcUser.Nick,P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Player
		if (i==2)
BMIn = (GAMES.MyWrite3D(BMIn ,GAMES.PlusZero2(MILL0.AcGame.Rating),P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Rating
		if (i==3)
BMIn = (GAMES.MyWrite3D(BMIn ,Place,P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Place
		if (i==4)
BMIn = (GAMES.MyWrite3D(BMIn ,""+MILL0.AcGame.Kon,P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6));
		if (i==5)
BMIn = (GAMES.MyWrite3D(BMIn ,""+MILL0.AcGame.Best,P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6));

		}

		// Depends only on the place lookup, so it is drawn even when the game read succeeded.
		if (i>0 & !InfoGGood2)
BMIn = GAMES.MyWrite3D(BMIn ,"No Connect",P(28),-65536,W[1],W[2]-d,rH*i+y+TH,(byte)6);

	}
} // N22

if (N==23)
{// Top10

	int d = P(10),rH = P(50),TH = P(32);

   W[0] = P(10);
   W[1] = P(50);
   W[2] = P(260);
   // W[3] to W[6] are equal, so the j loop below draws three real cells per row and the rest
   // collapse at the right edge; j+1 reaches 6, so W needs at least 7 entries.
   W[3] = Wi-P(10);
W[4] = Wi-P(10);
W[5] = Wi-P(10);
W[6] = Wi-P(10);
   y=P(150);


	GAMES.UsersReadTop10(GAMES.AcGameID);
	boolean InfoGGood1 = false;
	if (GAMES.WTGood)
		InfoGGood1 = true;

BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcTop10R_", W_L),P(24),-256,0,Wi
,P(70),(byte)4); //  Top10



	// Row 0 is the header and rows 1 to 10 use AcTop10[1..10], so AcTop10 needs at least 11
	// entries.
	for (int i=0;i<=10;i++)
	{



if (i==0)
GAMES.Gradient( BMIn , 255,100,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
if (i>0 & i%2==1)
GAMES.Gradient( BMIn , 100,255,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
if (i>0 & i%2==0)
GAMES.Gradient( BMIn , 255,255,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
		paint.setColor(	Color.argb(255,128,0,0)	);
		paint.setStyle(Paint.Style.STROKE);
for (int j=0;j<=5;j++)
		c.drawRect(W[j],rH*i+y,W[j+1]+1,rH*(i+1)+y+1,paint);
		paint.setStyle(Paint.Style.FILL);

if (i==0)
BMIn = GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn 
,"№",P(22),Color.argb(255,128,0,0),W[0],W[1],rH*i+y+TH,(byte)4),
GetStr("L_Ac1Nick_", W_L),P(22), Color.argb(255,128,0,0),W[1],W[2],rH*i+y+TH,(byte)4),
GetStr("L_AcRating_", W_L),P(22), Color.argb(255,128,0,0),W[2],W[3],rH*i+y+TH,(byte)4);

		// Entries with an empty nick leave their row blank.
		if (i>=1)
		if ( !GAMES.AcTop10[i].Nick.equals("") & InfoGGood1 )
BMIn = GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn 
,""+i+".",P(22), -65536,W[0],W[1],rH*i+y+TH,(byte)4),
GAMES.AcTop10[i].Nick,P(22)
,-65536,W[1]+d,W[2],rH*i+y+TH,(byte)5),
GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(22), -65536, W[2],W[3]-P(10),rH*i+y+TH,(byte)6);

if (i>=1 & !InfoGGood1)
BMIn = (GAMES.MyWrite(BMIn 
,"No Connect",P(22)
,-65536,W[1],W[2],rH*i+y+TH,(byte)6));


	}
} // N23

if (N==24)
{// DiDs

BMIn = (GAMES.MyWrite3D(BMIn,"DiDs",P(24),-256,0,Wi,P(53+17),(byte)4));

Bitmap bmp = Bitmap.createBitmap(P(64),P(64),Bitmap.Config.ARGB_8888);
bmp = BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
c.drawBitmap(bmp,null,
new Rect(P(30),P(150),P(30)+P(64),P(150)+P(64)),paint);

bmp = Bitmap.createBitmap(P(160),P(160),Bitmap.Config.ARGB_8888);
bmp = BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
c.drawBitmap(bmp,null,
new Rect(Wi/2-P(80),P(150),Wi/2+P(80),P(150)+P(160)),paint);


BMIn = (GAMES.MyWrite3D(BMIn,""+GAMES.AcUser.R04,P(44),-256,0,Wi,P(208+27),(byte)4));

BMIn = DrawButton(BMIn,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,GetStr("L_AcPopol_", W_L),"","","red",0
,
(boolean)(GAMES.AcOpen>=2)
);


BMIn = DrawButton(BMIn,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2,GetStr("L_AcBuyLic_", W_L),"","","red",0
,
(boolean)((!GAMES.LicOnLine & GAMES.Price!=0 & GAMES.AcUser.R04>=GAMES.Price & GAMES.AcOpen>=2))
);

if (GAMES.LicOnLine)
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsBuyLic2_", W_L),P(18),-256,0,Wi,P(600),(byte)4));

// With no online licence and a negative price, none of these three messages is drawn.
if ((!GAMES.LicOnLine) & (GAMES.Price>0))
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicSt_", W_L)+" "+GAMES.Price+" DiDs",P(18),-256,0,Wi,P(600),(byte)4));



if ((GAMES.LicOnLine==false) & (GAMES.Price==0))
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicRd_", W_L),P(18),-256,0,Wi,P(600),(byte)4));

}// N24
	// The Ok button is always drawn enabled.
	BMIn = DrawButton(BMIn,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","","","red",0
,true);

    return BMIn; 
  }



} // GraphicsView


} // Main
