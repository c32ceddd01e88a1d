package ru.solberen.mill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
private int S_Bad;
 private int S_Good ;
	 byte W_L=0;

 public class GraphicsView extends View {
	 
	
	

	int bFrame2;
	int aFrame2;
int cFrame2;
 byte[][] A;
 byte Chip1,Chip2;
int ScoreA,ScoreX;
	int Gang;
	
	
	boolean Move,WasMusik;

	byte Win=0;
	Bitmap BMRamka2;
		 double  Oz;
	
	

	// Draws the forecast/score panel onto BMIn and plays the end-of-game sound once.
	public Bitmap DrawInfo(Bitmap BMIn)
	   {
		 Canvas c = new Canvas(BMIn);
		  
		 // Oz is negated and rounded. Any magnitude of 19 or more is shown as W or L instead of
		 // the number.
		 int P1 = (int) Math.round(-Oz);
   	  int Col1,Col2;
   	int	  Col20=Color.argb(255,255,128,64);;
   	int	  Col10=Color.argb(255,128,64,32);
	  Col1=Col20;
	    Col2=Col10;
	  

		 // Scores are recomputed only while Move is false. Otherwise the values from the last such
		 // call are drawn.
		 if (!Move) 
		 {
			 
			 
			 // This is positive when side 2 leads. It counts Kols for piece 2 plus Chip2, minus
			 // the same for piece 1.
			 ScoreA=Kols((byte)2,A)+Chip2-(Kols((byte)1,A)+Chip1);
			 ScoreX=3*100*ScoreA;
			 // Each move after the first takes one point off the magnitude. For example, ScoreA=2
			 // and Gang=11 give 600-10=590. A tie stays at 0.
			 if (ScoreA>0 ) ScoreX=ScoreX-(Gang-1);
			 if (ScoreA<0 ) ScoreX=ScoreX+(Gang-1);
			 // A decided game with at least four of each piece overrides the score with
			 // ±(2070-(Gang-1)). The & operator evaluates every Kols call even when Win does not
			 // match.
			 if (((Win==1) & (Kols((byte)2,A)>=4))&(Kols((byte)1,A)>=4))  {ScoreX=-(6*345-(Gang-1));}
			 if (((Win==2) & (Kols((byte)2,A)>=4))&(Kols((byte)1,A)>=4))  {ScoreX=6*345-(Gang-1);}
		 			   } 

		  // The frame is drawn first so the text lands on top of it.
		  c.drawBitmap(BMRamka2, aFrame2, bFrame2,null);

		  // Forecast and position appear only while Win is 0. Win 3 shows its message but plays no
		  // sound.
		  if (Win == 0) {
			  String PP = new StringBuilder().append(P1).toString();;
			  if (P1 >= 19) PP = "W";
			  if (P1 <= -19) PP = "L";
			  String s = GetStr("L_Prognoz_", W_L);
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col1, aFrame2 + P(50), 0, bFrame2 + P(50), (byte)5);
			  BMIn = GAMES.MyWrite3D(BMIn, PP, P(24), Col2, 0, aFrame2 + P(210), bFrame2 + P(50), (byte)6);
			  s = GetStr("L_Position_", W_L);
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col1, cFrame2 - P(210), 0, bFrame2 + P(50), (byte)5);
			  s = new StringBuilder().append(ScoreA).toString();
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col2, 0, cFrame2 - P(50), bFrame2 + P(50), (byte)6);
		  }
		  
		  if (Win==1)	  
		  {
			  
			  String s=GetStr("L_Won_", W_L);;
			 BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		  if (Win==2)	 
		  {
			
			  String s=GetStr("L_Win_", W_L);;
			 
			  BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		  if (Win==3)	 
		  {
			 String s=GetStr("L_Nih_", W_L);;
			 BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		   
		                
		 
		   {
	 		   String s=GetStr("L_Moves_", W_L);
				BMIn=GAMES.MyWrite3D(BMIn,s,P(24),Col1,aFrame2+P(50),0,bFrame2+P(85),(byte)5);
			BMIn=GAMES.MyWrite3D(BMIn,new StringBuilder().append(Gang-1).toString(),P(24),Col2,0,aFrame2+P(210),bFrame2+P(85),(byte)6);
		   }
		   {
			   String s=GetStr("L_Score_", W_L);
			   BMIn=GAMES.MyWrite3D(BMIn,s,P(24),Col1, cFrame2-P(210),0,bFrame2+P(85),(byte)5);
			   BMIn=GAMES.MyWrite3D(BMIn,new StringBuilder().append(ScoreX).toString(),P(24),Col2,0, cFrame2-P(50),bFrame2+P(85),(byte)6);
		   }


		   if (Win==1)
		   {
			   // WasMusik keeps the sound to one play even though DrawInfo runs on every redraw.
			   // Nothing here resets it.
			   if (!WasMusik) { Zv_Sound(S_Bad);WasMusik=true;}
		   }
		   if (Win==2) {if (!WasMusik) {Zv_Sound(S_Good);WasMusik=true;} }
		   
		  return BMIn;
	}
	   
	// Returns the number of a line through (I, J) held entirely by the same piece
	// and not yet marked in Was, or 0 if there is none.
	public byte OprLine (byte[][] AA, byte I, byte J, byte[] Was)
	{
   byte W;
   // Cells are compared with W as they are, so any three equal cells match, whatever their value.
   W=AA[I][J];
   byte Result=0;
   if ((J==1)&(I==1)) if  (((AA[4][1]==W)&(AA[7][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==1)) if  (((AA[1][4]==W)&(AA[1][7]==W)&(Was[9]!=9))) Result=9;
   if ((J==1)&(I==4)) if  (((AA[1][1]==W)&(AA[7][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==4)) if  (((AA[4][2]==W)&(AA[4][3]==W)&(Was[12]!=12))) Result=12;
   if ((J==1)&(I==7)) if  (((AA[1][1]==W)&(AA[4][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==7)) if  (((AA[7][4]==W)&(AA[7][7]==W)&(Was[16]!=16))) Result=16;
   if ((J==2)&(I==2)) if  (((AA[4][2]==W)&(AA[6][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==2)) if  (((AA[2][4]==W)&(AA[2][6]==W)&(Was[10]!=10))) Result=10;
   if ((J==2)&(I==4)) if  (((AA[2][2]==W)&(AA[6][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==4)) if  (((AA[4][1]==W)&(AA[4][3]==W)&(Was[12]!=12))) Result=12;
   if ((J==2)&(I==6)) if  (((AA[2][2]==W)&(AA[4][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==6)) if  (((AA[6][4]==W)&(AA[6][6]==W)&(Was[15]!=15))) Result=15;
   if ((J==3)&(I==3)) if  (((AA[4][3]==W)&(AA[5][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==3)) if  (((AA[3][4]==W)&(AA[3][5]==W)&(Was[11]!=11))) Result=11;
   if ((J==3)&(I==4)) if  (((AA[3][3]==W)&(AA[5][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==4)) if  (((AA[4][1]==W)&(AA[4][2]==W)&(Was[12]!=12))) Result=12;
   if ((J==3)&(I==5)) if  (((AA[3][3]==W)&(AA[4][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==5)) if  (((AA[5][4]==W)&(AA[5][5]==W)&(Was[14]!=14))) Result=14;
   if ((J==4)&(I==1)) if  (((AA[2][4]==W)&(AA[3][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==1)) if  (((AA[1][1]==W)&(AA[1][7]==W)&(Was[9]!=9))) Result=9;
   if ((J==4)&(I==2)) if  (((AA[1][4]==W)&(AA[3][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==2)) if  (((AA[2][2]==W)&(AA[2][6]==W)&(Was[10]!=10))) Result=10;
   if ((J==4)&(I==3)) if  (((AA[1][4]==W)&(AA[2][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==3)) if  (((AA[3][3]==W)&(AA[3][5]==W)&(Was[11]!=11))) Result=11;
   if ((J==4)&(I==5)) if  (((AA[6][4]==W)&(AA[7][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==5)) if  (((AA[5][3]==W)&(AA[5][5]==W)&(Was[14]!=14))) Result=14;
   if ((J==4)&(I==6)) if  (((AA[5][4]==W)&(AA[7][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==6)) if  (((AA[6][2]==W)&(AA[6][6]==W)&(Was[15]!=15))) Result=15;
   if ((J==4)&(I==7)) if  (((AA[5][4]==W)&(AA[6][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==7)) if  (((AA[7][1]==W)&(AA[7][7]==W)&(Was[16]!=16))) Result=16;
   if ((J==5)&(I==3)) if  (((AA[4][5]==W)&(AA[5][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==3)) if  (((AA[3][3]==W)&(AA[3][4]==W)&(Was[11]!=11))) Result=11;
   if ((J==5)&(I==4)) if  (((AA[3][5]==W)&(AA[5][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==4)) if  (((AA[4][6]==W)&(AA[4][7]==W)&(Was[13]!=13))) Result=13;
   if ((J==5)&(I==5)) if  (((AA[3][5]==W)&(AA[4][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==5)) if  (((AA[5][3]==W)&(AA[5][4]==W)&(Was[14]!=14))) Result=14;
   if ((J==6)&(I==2)) if  (((AA[4][6]==W)&(AA[6][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==2)) if  (((AA[2][2]==W)&(AA[2][4]==W)&(Was[10]!=10))) Result=10;
   if ((J==6)&(I==4)) if  (((AA[2][6]==W)&(AA[6][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==4)) if  (((AA[4][5]==W)&(AA[4][7]==W)&(Was[13]!=13))) Result=13;
   if ((J==6)&(I==6)) if  (((AA[2][6]==W)&(AA[4][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==6)) if  (((AA[6][2]==W)&(AA[6][4]==W)&(Was[15]!=15))) Result=15;
   if ((J==7)&(I==1)) if  (((AA[4][7]==W)&(AA[7][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==1)) if  (((AA[1][1]==W)&(AA[1][4]==W)&(Was[9]!=9))) Result=9;
   if ((J==7)&(I==4)) if  (((AA[1][7]==W)&(AA[7][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==4)) if  (((AA[4][5]==W)&(AA[4][6]==W)&(Was[13]!=13))) Result=13;
   if ((J==7)&(I==7)) if  (((AA[1][7]==W)&(AA[4][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==7)) if  (((AA[7][1]==W)&(AA[7][4]==W)&(Was[16]!=16))) Result=16;
   	
	// When both lines through a point qualify, the later check wins, so the line from 9-16 is
	// returned. Points off the board, such as (4,4), give 0.
	return Result ;
	}

	
	}
}
