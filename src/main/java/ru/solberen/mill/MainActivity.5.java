package ru.solberen.mill;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
byte Mode=1;
String NewName="";
String NewCity="";
String NewCountry="";
String NewSex="M";
String NAME0="Newbie";
String COUNTRY0="Russia";
String CITY0="Moscow";
byte W_L=0;
SharedPreferences sPref;
public class GraphicsView extends View 
{
boolean Slow=true;
int Wi,Hi;
Bitmap BMIcon;
Bitmap BMKeyL;
Bitmap BMStat;
Bitmap BMHelp;
Bitmap BMButtonRL;
Bitmap BMButtonRR;
Bitmap BMButtonRT;
Bitmap BMClock;
Bitmap BMFirma;
Bitmap BMWTEarth;
Bitmap BMRamka1;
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
Bitmap BMDraw;
Bitmap BMBGAll;
Bitmap BMPole;
Bitmap BMRamka2;
Bitmap BMChipR1,BMChipR2,BMChipB1;
Bitmap BMSoundY,BMSoundN;
int aEarth=400,bEarth=80,cEarth=aEarth+50,dEarth=bEarth+50;
int aHelp=30,bHelp=80,cHelp=aHelp+50,dHelp=bHelp+50;
int aStat=400,bStat=150,cStat=aStat+50,dStat=bStat+50;
int aKeyL=30,bKeyL=150,cKeyL=aKeyL+50,dKeyL=bKeyL+50;
int aPole,bPole,cPole,dPole;
int [] aChips1,bChips1,cChips1,dChips1;
int aFrame2,bFrame2,cFrame2,dFrame2;
float KK;
float KKG;
float KKV;
String[][] Cham;
int[] Scores;
byte FHod;
boolean O_SoundW;
boolean O_Jump;
boolean OWasRun;
boolean OWasLike;
	
public boolean LoadAcc()
{
	// An account counts as loaded only when a nick is stored. The password is copied even if
	// empty.
	boolean res=false;
	sPref=getSharedPreferences("Account", Context.MODE_PRIVATE);
	String LNick=sPref.getString("Nick", "");
	String LPw=sPref.getString("Pw", "");
	if (!(LNick.equals(""))){GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;res=true;}return res;
}
public void FreeMenu()
{
	// Recycled bitmaps can no longer be drawn, so these must be reloaded before the menu is shown
	// again.
	BMRamka1.recycle();
	BMMill01.recycle();
	// The Mill02..Mill10 frames are recycled only when Slow is false.
	if (!(Slow)){BMMill02.recycle();BMMill03.recycle();BMMill04.recycle();BMMill05.recycle();BMMill06.recycle();BMMill07.recycle();BMMill08.recycle();BMMill09.recycle();BMMill10.recycle();}
}
public void FreeGame()
{
	BMRamka2.recycle();
	BMPole.recycle();
	BMChipB1.recycle();
	BMChipR1.recycle();
	BMChipR2.recycle();
	BMBGAll.recycle();
}
public void LoadGame()
{
    Paint BMPaint=new Paint();
    BMPaint.setAntiAlias(true);BMPaint.setDither(true);BMPaint.setFilterBitmap(true);
    Bitmap BM;
    //Ramka 2
    BMRamka2=Bitmap.createBitmap(cFrame2-aFrame2,dFrame2-bFrame2,Bitmap.Config.ARGB_8888);
    Canvas c1=new Canvas(BMRamka2);
    Rect r1=new Rect(0,0,cFrame2-aFrame2,dFrame2-bFrame2);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.ramka2);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //Pole
    BMPole=Bitmap.createBitmap(cPole-aPole,dPole-bPole,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMPole);
    r1=new Rect(0,0,cPole-aPole,dPole-bPole);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.pole);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //Chips1
    BMChipB1=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMChipB1);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipb1);
    c1.drawBitmap(BM,null,r1,BMPaint);
    BMChipR1=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMChipR1);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipr1);
    c1.drawBitmap(BM,null,r1,BMPaint);
    BMChipR2=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMChipR2);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipr2);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //BGAll
    BMBGAll=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMBGAll);
    r1=new Rect(0,0,Wi,Hi);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.bg);
    c1.drawBitmap(BM,null,r1,BMPaint);
}
public void LoadBitmaps()
{
	// Needs a completed measure pass. Before it, both sizes are 0 and createBitmap throws
	// IllegalArgumentException.
	Wi=getMeasuredWidth();
	Hi=getMeasuredHeight();
	BMDraw=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
	// Base layout is 480x760. KK takes the smaller of the two stretch factors so elements keep
	// their aspect ratio, e.g. 720x1280 gives KKG=1.5, KKV≈1.684, KK=1.5.
	KKG=(float)Wi/480;
	KKV=(float)Hi/760;
	if (KKG>KKV){KK=KKV;}else{KK=KKG;}
	// Must run before the sprites below and before LoadGame, since they size their bitmaps from
	// the coordinates set here.
	RecountXY();
	BitmapFactory.Options ops=new BitmapFactory.Options();
	ops.inScaled=false;
	//////////////////////////////////////////////////////////
	LoadCaption();
	LoadBG();
	LoadMenu();//Bitmaps for menu
	//////////////////////////////////////////////////////////
	Bitmap BM;
	Canvas c1;
	Rect r1;
	Paint BMPaint=new Paint();
	BMPaint.setAntiAlias(true);BMPaint.setDither(true);BMPaint.setFilterBitmap(true);
	BMFirma=BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
	BMIcon=BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
	BMSoundY=BitmapFactory.decodeResource(getResources(), R.drawable.soundy);
	BMSoundN=BitmapFactory.decodeResource(getResources(), R.drawable.soundn);
	BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
	BMButtonRL=BitmapFactory.decodeResource(getResources(), R.drawable.button_rll);
	BMButtonRR=BitmapFactory.decodeResource(getResources(), R.drawable.button_rrl);
	BMButtonRT=BitmapFactory.decodeResource(getResources(), R.drawable.button_rtl);
	BMWTEarth=Bitmap.createBitmap(cEarth-aEarth,dEarth-bEarth,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMWTEarth);
	r1=new Rect(0,0,cEarth-aEarth,dEarth-bEarth);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.earth128);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMHelp=Bitmap.createBitmap(cHelp-aHelp,dHelp-bHelp,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMHelp);
	r1=new Rect(0,0,cHelp-aHelp,dHelp-bHelp);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.help);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMStat=Bitmap.createBitmap(cStat-aStat,dStat-bStat,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMStat);
	r1=new Rect(0,0,cStat-aStat,dStat-bStat);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.stats);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMKeyL=Bitmap.createBitmap(cKeyL-aKeyL,dKeyL-bKeyL,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMKeyL);
	r1=new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.keylic);
	c1.drawBitmap(BM,null,r1,BMPaint);
	// Screens smaller than the base layout in either direction switch to Mode 0.
	if ((Wi<480)|(Hi<760)){Mode=0;}
}
void LoadChampions()
{	
	sPref=getSharedPreferences("Champions",Context.MODE_PRIVATE);
    String Opti=sPref.getString("Sound", "");
    // Only "1" or "0" change the option, so any other stored value keeps the current field.
    if (Opti.equals("1")){O_SoundW=true;}
    if (Opti.equals("0")){O_SoundW=false;}
    Opti=sPref.getString("Jump", "");
    if (Opti.equals("1")){O_Jump=true;}
    if (Opti.equals("0")){O_Jump=false;}
    Opti=sPref.getString("FHod", "");
    if (!(Opti.equals(""))){FHod=Byte.parseByte(Opti);}
    Opti=sPref.getString("Lang", "");
    // Only language values 0 and 1 are used, and anything from 2 up falls back to 0.
    if (!(Opti.equals(""))){W_L=Byte.parseByte(Opti);}if (W_L>=2){W_L=0;}
    Cham[1][1]=sPref.getString("Cham01_Name", "");
    Cham[1][2]=sPref.getString("Cham01_Score", "");
    Cham[2][1]=sPref.getString("Cham02_Name", "");
    Cham[2][2]=sPref.getString("Cham02_Score", "");
    Cham[3][1]=sPref.getString("Cham03_Name", "");
    Cham[3][2]=sPref.getString("Cham03_Score", "");
    Cham[4][1]=sPref.getString("Cham04_Name", "");
    Cham[4][2]=sPref.getString("Cham04_Score", "");
    Cham[5][1]=sPref.getString("Cham05_Name", "");
    Cham[5][2]=sPref.getString("Cham05_Score", "");
    Opti=sPref.getString("PHPPath", "");
    if (!(Opti.equals(""))){GAMES.PHPPath=Opti;}
    // Unlike Sound and Jump, a missing value here resets the flag to false.
    Opti=sPref.getString("OWasRun", "");
    if (Opti.equals("1")){OWasRun=true;}
    if (Opti.equals("0")){OWasRun=false;}
    if (Opti.equals("")){OWasRun=false;}
    Opti=sPref.getString("OWasLike", "");
    if (Opti.equals("1")){OWasLike=true;}
    if (Opti.equals("0")){OWasLike=false;}
    if (Opti.equals("")){OWasLike=false;}
    GAMES.DiDKey=sPref.getString("DiDKey", "");
    NewName=sPref.getString("WTName", "");
    NewCountry=sPref.getString("WTCountry", "");
    NewCity=sPref.getString("WTCity", "");
    NewSex=sPref.getString("WTSex", "");
    if (NewName.equals("")){NewName=NAME0;}
    if (NewCountry.equals("")){NewCountry=COUNTRY0;}
    if (NewCity.equals("")){NewCity=CITY0;}
    if (NewSex.equals("")){NewSex="M";}
    // Sex is limited to "M" or "W".
    if ((!NewSex.equals("M"))&(!NewSex.equals("W"))){NewSex="M";}
    if (Cham[1][1]==""){Cham[1][1]="Unknown";Cham[1][2]="0";}
    if (Cham[2][1]==""){Cham[2][1]="Unknown";Cham[2][2]="0";}
    if (Cham[3][1]==""){Cham[3][1]="Unknown";Cham[3][2]="0";}
    if (Cham[4][1]==""){Cham[4][1]="Unknown";Cham[4][2]="0";}
    if (Cham[5][1]==""){Cham[5][1]="Unknown";Cham[5][2]="0";}
    // Rows 1..5 are used and index 0 is skipped. Stored scores must be integer strings or parseInt
    // throws.
    Scores[1]=Integer.parseInt(Cham[1][2]);
    Scores[2]=Integer.parseInt(Cham[2][2]);
    Scores[3]=Integer.parseInt(Cham[3][2]);
    Scores[4]=Integer.parseInt(Cham[4][2]);
    Scores[5]=Integer.parseInt(Cham[5][2]);
}
void SaveChampions()
{
	// Keys must match those read in LoadChampions. Booleans are stored as "1" or "0".
	sPref=getSharedPreferences("Champions",Context.MODE_PRIVATE);
	SharedPreferences.Editor ed=sPref.edit();
	ed.putString("Cham01_Name",Cham[1][1]);
	ed.putString("Cham01_Score",Cham[1][2]);
	ed.putString("Cham02_Name",Cham[2][1]);
	ed.putString("Cham02_Score",Cham[2][2]);
	ed.putString("Cham03_Name",Cham[3][1]);
	ed.putString("Cham03_Score",Cham[3][2]);
	ed.putString("Cham04_Name",Cham[4][1]);
	ed.putString("Cham04_Score",Cham[4][2]);
	ed.putString("Cham05_Name",Cham[5][1]);
	ed.putString("Cham05_Score",Cham[5][2]);
	String S;
	if (O_SoundW){S="1";}else{S="0";}
	ed.putString("Sound",S);
	if (O_Jump){S="1";}else{S="0";}
	ed.putString("Jump",S);
	S=String.valueOf(FHod);
	ed.putString("FHod",S);
	S=String.valueOf(W_L);
	ed.putString("Lang",S);
	ed.putString("WTName",NewName);
	ed.putString("WTCity",NewCity);
	ed.putString("WTCountry",NewCountry);
	ed.putString("WTSex",NewSex);
	ed.putString("PHPPath",GAMES.PHPPath);
	if (OWasRun){S="1";}else{S="0";}
	ed.putString("OWasRun",S);
	if (OWasLike){S="1";}else{S="0";}
	ed.putString("OWasLike",S);
	S=GAMES.DiDKey;
	ed.putString("DiDKey",S);
	// commit writes synchronously before returning.
	ed.commit();
}
public int KKLeft(int L1,int L2)
{
	int b;
	// Offsets L1 by the horizontal stretch and adds half the slack between stretch and uniform
	// scale for a length L2, centring an element that is scaled uniformly. On 720x1280, KKG=1.5
	// and KK=1.5, so the slack is zero and KKLeft(100,50)=150.
	b=(int)(L1*KKG+L2*(KKG-KK)/2);return b;
}
public int KKTops(int L1,int L2)
{
	int b;
	// Same centring vertically. On 720x1280, KKV≈1.684 and KK=1.5, so
	// KKTops(100,50)=168.4+50*0.184/2≈173.
	b=(int)(L1*KKV+L2*(KKV-KK)/2);return b;
}
/**
 * Uniform scale with rounding, e.g. P(50) on 720x1280 is 75.
 */
public int P(int L){return (int)Math.round(L*KK);}
public String GetStr(String SRes,byte W_L)
{	
	int resID;
 	Resources res = getResources();
 	// The resource name is SRes with the language digit appended, so "X" with W_L=1 looks up "X1".
 	// A missing name gives id 0, and getString then throws Resources.NotFoundException.
 	resID = res.getIdentifier(SRes+W_L, "string", getPackageName());
	return(getString(resID));
}
}
}
