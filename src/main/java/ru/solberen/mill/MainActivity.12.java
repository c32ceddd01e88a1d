package ru.solberen.mill;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	public class GraphicsView extends View {
		byte ItMax;
		int Res;
		public float[]  HodCo(byte Who,byte[][] AA,int LGang,byte[][] LWasLines,int It,byte Ch1,byte Ch2) {
			//Who - für wen forscht wir
			//Ch1  Oxoдов белых остался
			//Ch2  Oходов черных остался
			//*********************************
			//Result       0 - ocenka -20 - plochoi w razi proigri +20 - w razi viigri
			//             1,2,3,4 ot v kakoi w kuda
			//             5,6     v kakoi s kakoi
			byte NRe;
			byte NEXT;
			byte Next;
			float[] Res1=new float[7];  //0ocenka 1,2 3,4 v kakoi w kuda  5,6v kakoi s kakoi
			float[] Result=new float[7];
			byte i,j;
			byte[][] BB=new byte[8 ][ 8];
			boolean Bo;
			byte Li;
			byte i1,j1,k;
			byte i2,j2,l;
			byte LCh1,LCh2;
			byte[] Res2;
			byte[][] CC=new byte[8 ][ 8];
			byte[][] LLWasLines=new byte[3 ][ 17];
			float[] Res=new float[61];
			byte[][] RES=new byte[61 ][ 7];
			float Q,W;
			NRe=1;
			if (Who==1)  Next=2; else Next=1;
			NEXT=Next;
			// At ItMax the board is scored by Look instead of searched.
			if (It<ItMax) {
				Result[0]=-20;  Result[1]=0;   Result[2]=0;  Result[3]=0;  Result[4]=0;  Result[5]=0;  Result[6]=0;
				if (It==1) {
					for ( i=1; i<=60;  i++) {
						Res[i]=0;
						for ( j=1; j<=6;  j++) RES[i][j]=0;
					}
				}
				for ( i=1; i<=7 ;  i++) for ( j=1; j<=7 ;  j++) {
					// Cells holding 9 are skipped.
					if (AA[i][j]==9) continue;

					//**********СТАВЬ Туда
					for ( i1=1; i1<=2 ;  i1++) for ( j1=1; j1<=16;  j1++) LLWasLines[i1][j1]=LWasLines[i1][j1];
					LCh1=Ch1;
					LCh2=Ch2;
					Bo=true;
					if (It>=3) Bo=(OprLineX(AA,i,j)!=0)|(Result[0]==-20);
					// Pieces are placed while LGang is at most 18 and moved from 19 on.
					if ((LGang<=18)&(AA[i][j]==0)&Bo) {
						for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++)  BB[i1][j1]=AA[i1][j1];
						BB[i][j]=Who;
						if (Who==1) LCh1--;
						if (Who==2) LCh2--;

						Li=OprLine(  BB,i,j,LLWasLines[Who]);
						if ((Li!=0)&(LLWasLines[Who][Li]==0)) {//НАРИСОВАЛИ МЕЛЬНИЦУ
							LLWasLines[Who][Li]=Li;
							for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++) if (BB[i1][j1]==Next) {
								//Ui6EM
								for ( i2=1; i2<=7 ;  i2++) for ( j2=1; j2<=7 ;  j2++)  CC[i2][j2]=BB[i2][j2];
								CC[i1][j1]=0;
								Res1=HodCo(Next,CC,LGang+1,LLWasLines,It+1,LCh1,LCh2);
								// Each level scores from its own side, so the child's score is
								// negated to read it from Who's side.
								Res1[0]=-Res1[0];
								Q=Result[0];
								// Depth bonus: 0.009 at It=1 and 0.001 at It=9. An earlier mill
								// therefore outranks the same score found deeper.
								W=(float)((10-It)*0.001);

								Res1[0]=Res1[0]+W;
								if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j;Result[3]=i1; Result[4]=j1;}
								//Формирование ТАБЛИЦЫ ИДеаoв
								if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
								// The table keeps at most 59 entries, and further ties are
								// dropped.
								if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
									Res[NRe]=Res1[0];
									RES [NRe][1]=i;  RES [NRe][2]=j;
									RES[NRe][3]=i1;  RES [NRe][4]=j1;
									NRe++;
								}
							}
						}
						else  {//VOOOOOOOOOOOobie NE NARISOVALI
							Res1=HodCo(Next,BB,LGang+1,LLWasLines,It+1,LCh1,LCh2);
							Res1[0]=-Res1[0];
							Q=Result[0];
							if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j; }
							//Формирование ТАБЛИЦЫ ИДеаoв
							if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
							if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
								Res[NRe]=Res1[0];
								RES[NRe][1]=i;  RES[NRe][2]=j;
								NRe++;
							}
						}
					}
					if ((LGang>=19)&(AA[i][j]==Who)) {
						Res2=Can(Who,AA,i,j);
						k=1;
						// Res2 holds destination (row, column) pairs from index 1, ended by a 0.
						while (Res2[k]!=0) {
							for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++)  BB[i1][j1]=AA[i1][j1];
							BB[i][j]=0;
							BB[ Res2[k]][Res2[k+1]]=Who;
							Li=OprLine(BB,Res2[k],Res2[k+1],LLWasLines[Who]);
							//побежда-scm
							if ((It>=2)&(LLWasLines[Who][Li]==0)&(Li!=0)) {
								W=(float)((10-It)*0.001);

								Result[0]=Look(Who,BB,LGang,Ch1,Ch2,LWasLines)+1+W;
								return Result;
							}
							if ((Li!=0)&(LLWasLines[Who][Li]==0)) {     //НАРИСОВАЛИ МЕЛЬНИЦУ
								LLWasLines[Who][Li]=Li;
								for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++) if (BB[i1][j1]==Next) {
									//Ui6EM
									for ( i2=1; i2<=7 ;  i2++) for ( j2=1; j2<=7 ;  j2++) CC[i2][j2]=BB[i2][j2];
									CC[i1][j1]=0;
									// If the opponent keeps two or fewer pieces after the capture,
									// the score is 19 and no deeper search runs.
									if (Kols(Next,CC)<=2) Res1[0]=19;
									else {
										Res1=HodCo(NEXT,CC,LGang+1,LLWasLines,It+1,Ch1,Ch2);
										Res1[0]=-Res1[0];
									}
									Q=Result[0];
									W=(float)((10-It)*0.001);
									Res1[0]=Res1[0]+W;
									if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j;Result[3]=Res2[k];  Result[4]=Res2[k+1];  Result[5]=i1; Result[6]=j1;}
									//Формирование ТАБЛИЦЫ ИДеаoв
									if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
									if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
										Res[NRe]=Res1[0];
										RES[NRe][1]=i;  RES[NRe][2]=j;
										RES[NRe][3]=Res2[k];  RES[NRe][4]=Res2[k+1];
										RES[NRe][5]=i1;  RES[NRe][6]=j1;
										NRe++;
									}
								}

							}
							else {
								//обычный
								//Ui6EM
								Res1=HodCo(NEXT,BB,LGang+1,LLWasLines,It+1,Ch1,Ch2);
								Res1[0]=-Res1[0];
								Q=Result[0];
								if ( Res1[0]>Q) {
									Result[0]=Res1[0];
									Result[1]=i;  Result[2]=j; Result[3]=Res2[k]; Result[4]=Res2[k+1];
								}
								//Формирование ТАБЛИЦЫ ИДеаoв
								if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
								if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
									Res[NRe]=Res1[0];
									RES[NRe][1]=i;  RES[NRe][2]=j;
									RES[NRe][3]=Res2[k]; RES[NRe][4]=Res2[k+1];
									NRe++;
								}
							}
							k+=2;
						}
					}
				}
				if ((It==1)&(Result[0]!=-20)) {
					NRe--;
					if (NRe>=2) {
						// After the decrement NRe is the count of tied best moves, and one of them
						// is picked uniformly from 1..NRe.
						i=(byte) ((Math.random()*(NRe))+1);
						Result[0]=Res[i];
						for ( l=1; l<=6;  l++)  Result[l]=RES[i][l];
					}
				}
				// Below the top level a score still at -20 is reported as -19.
				if ((It>=2)&(Result[0]==-20)) Result[0]=-19;
			}      //*************************************ot CONEC RaSSMOTRENIJa
			else {
				Next=Who;
				CC=AA;
				Result[0]=Look(Next,CC,LGang,Ch1,Ch2,LWasLines);
			}
			return Result;

		}

	}

}
