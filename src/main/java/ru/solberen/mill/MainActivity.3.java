package ru.solberen.mill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private SoundPool Sounds; //play sound
    byte W_L=0;

    public class GraphicsView extends View { //class View with painting
        Bitmap BMBG,BMCaption,BMFlag;
        int Wi,Hi;
        String LinkYandex=GAMES.LinkYandex;
        /**
         * The Caption, Flag and Acc quadruples are used as left, top, right, bottom of a Rect.
         */
        int aCaption=10,bCaption=10,cCaption=470,dCaption=80;
        int aMill=110,bMill=90,cMill=370,dMill=350;
        int aBtnPlay=10,bBtnPlay=360,cBtnPlay=470,dBtnPlay=410;
        int aBtnAbout=10,bBtnAbout=430,cBtnAbout=470,dBtnAbout=480;
        int aBtnTop=10,bBtnTop=500,cBtnTop=470,dBtnTop=550;
        int aBtnExit=10,bBtnExit=570,cBtnExit=470,dBtnExit=620;
        int aFlag=100,bFlag=650,cFlag=180,dFlag=730;
        int aSound=300,bSound=650,cSound=380,dSound=730;
        /**
         * Icons are 50 by 50 squares from their top-left corner, for example Earth spans 400..450
         * by 80..130.
         */
        int aEarth=400,bEarth=80,cEarth=aEarth+50,dEarth=bEarth+50;
        int aHelp=30,bHelp=80,cHelp=aHelp+50,dHelp=bHelp+50;
        int aStat=400,bStat=150,cStat=aStat+50,dStat=bStat+50;
        int aKeyL=30,bKeyL=150,cKeyL=aKeyL+50,dKeyL=bKeyL+50;
        int aAcc=30,bAcc=220,cAcc=aAcc+50,dAcc=bAcc+50;
        int aBtnLike=0,bBtnLike=0,cBtnLike=0,dBtnLike=0;
        int aRamka1=10,bRamka1=80,cRamka1=470,dRamka1=402;
        int aMenuDown=100,bMenuDown=705,cMenuDown=380,dMenuDown=740;
        int []aTops={0,130,130,130};
        int []bTops={0,180,330,480};
        int []cTops={0,350,350,350};
        int []dTops={0,320,470,620};
        int aPole=10,bPole=60,cPole=470,dPole=470+50;
        int []aChips1={0,10,63,115,168,220,273,325,378,430};
        int []bChips1={0,10,10,10,10,10,10,10,10,10};
        int []cChips1={0,50,103,155,208,260,313,465,418,470};
        int []dChips1={0,50,50,50,50,50,50,50,50,50};
        int []aChips2={0,10,63,115,168,220,273,325,378,430};
        int []bChips2={0,530,530,530,530,530,530,530,530,530};
        int []cChips2={0,50,103,155,208,260,313,465,418,470};
        int []dChips2={0,570,570,570,570,570,570,570,570,570};
        int [][] aChips=new int[8][8];
        int [][] bChips=new int[8][8];
        int [][] cChips=new int[8][8];
        int [][] dChips=new int[8][8];
        int aFrame2=10,bFrame2=580,cFrame2=470,dFrame2=710;
        int aBtnGame=10,bBtnGame=720,cBtnGame=470,dBtnGame=750;
        int aRamkaX=10,bRamkaX=30,cRamkaX=470,dRamkaX=687;
        int aAbCap=10,bAbCap=90,cAbCap=470,dAbCap=90+69;
        int bAbVer=250-40;
        int bAbDate=340-40;
        int bAbMe=430-40;
        int bAbLink1=490-40;
        int aAbLink3=90,bAbLink3=450,cAbLink3=390,dAbLink3=471;
        int aAbFirma=150,bAbFirma=560,cAbFirma=210,dAbFirma=620;
        int aAbIcon=270,bAbIcon=560,cAbIcon=330,dAbIcon=620;
        int aBtnTh=100,bBtnTh=480,cBtnTh=380,dBtnTh=520;
        int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;
        int aBtnPr=20,bBtnPr=90,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
        int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;
        int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;
        int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;
        int aReadWTAn=0,bReadWTAn=0,cReadWTAn=0,dReadWTAn=0;
        int aReadWTAc=0,bReadWTAc=0,cReadWTAc=0,dReadWTAc=0;
        float touchX=0,touchY=0;
        boolean PleaseWait=true;
        float KK=1,KKG=1,KKV=1; //коэфициенты
        String [][] Cham=new String [6][3];
        int [] Scores=new int [6]; //new scores
        String[][] Players=new String[4][4]; //Старые рекорды
        int [] Sco=new int [4]; //Старые
        int [] Kon=new int [4];
        int NPlayer=0,xBtnEr=0,yBtnEr=0;
        boolean First=true,FirstInMenu=true;
        boolean FlagBeginGame=false;
        int NewMesto=0;
        int MainColor=Color.argb(255,128,64,32);
        byte [][] A=new byte [8][8]; //Доска В-Н,Л-П
        byte [][] WasLines=new byte [3][17]; //1,2-компы 0-свободно 1-ноль 2-один 3-два
        double Oz=0;
        byte Win=0,FHod=1; //0 - первый, 1 - второй
        int ScoreX=0,ScoreA=0,NMill=1;
        boolean WasMusik=false,FlagAfterGame=false;
        int DeleteKey=0;
        boolean O_SoundW=true;
        byte O_Speed=5;
        boolean O_Jump=true,OWasRun=false;
        boolean OWasLike=false;
        int CrushAc=2070;

        public GraphicsView(Context context) { //Constructor
            super(context);
        }

        public void Zv_Sound(int SoundIn) {
            // Plays only when sound is on: full volume on both channels, priority 1, no loop,
            // normal rate. Sounds must already hold the loaded SoundIn id.
            if (O_SoundW)
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
        }

        /**
         * Draws onto BMIn itself and returns that same bitmap, so BMIn must be mutable. The star
         * fills the Acc square (30,220)-(80,270). LAcOpen 1, 2 or 3 picks which lamp goes over it.
         */
        public Bitmap ShowAcc(Bitmap BMIn,byte LAcOpen) {
            Canvas c=new Canvas(BMIn);
            Paint paint=new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128); //Звезда-ачив
            c.drawBitmap(BM,null,new Rect(aAcc,bAcc,cAcc,dAcc),paint);
            if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampr); //Лампа № 1
            if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampy);
            if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampg);
            // The lamp takes the top-right quarter of the Acc square, here x 55..80 and y
            // 220..245. For any LAcOpen other than 1 to 3, BM is still the star, so the star is
            // drawn again into that quarter.
            c.drawBitmap(BM,null,new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2),paint);
            return (BMIn);
        }

        public void LoadCaption () { //Загрузим в битмап широкий заголовок
            Bitmap BM1 = null;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false; //перевыбор битмапа!
            Paint paint = new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true); //инициация кисти
            // The caption canvas is the size of the Caption rect, 460 by 70, not the full screen
            // width.
            BMCaption = Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
            // W_L selects the language. Only 0 (English) and 1 (Russian) load a caption and flag
            // image.
            if (W_L==0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            if (W_L==1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
            Canvas c = new Canvas(BMCaption);
            // The caption image is scaled to fill the whole 460 by 70 canvas.
            c.drawBitmap(BM1, null, new Rect(0, 0, cCaption-aCaption, dCaption-bCaption), paint); //широкий заголовок в обрезанное полотно!
            // The flag bitmap is 80 by 80, taken from the Flag rect (100,650)-(180,730).
            BMFlag = Bitmap.createBitmap(cFlag-aFlag, dFlag-bFlag, Bitmap.Config.ARGB_8888);
            if (W_L==0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_eng);
            if (W_L==1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_rus);
            Canvas c1 = new Canvas(BMFlag);
            c1.drawBitmap(BM1, null, new Rect(0, 0, cFlag-aFlag, dFlag-bFlag), paint); //флаг в обрезанное полотно!
        }

        public void LoadBG () {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // Wi and Hi start at 0 and must be set to the view size before this call, because
            // createBitmap rejects a zero width or height.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // A null source rect stretches the whole background over Wi by Hi, ignoring its aspect
            // ratio.
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
        }
    }
}
