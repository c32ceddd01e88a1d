package ru.solberen.mill;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	private int S_Click;
	private int S_Line;
	String NewName = "";        //имя игрока
	byte W_L = 0; // язык: 0 - English, 1 - русский

	public class GraphicsView extends View {

		Bitmap BMBGAll, BMFirma, BMIcon, BMCaption, BMStat, BMKeyL,
		BMMill01, BMMill02, BMMill03, BMMill04, BMMill05, BMMill06, BMMill07, BMMill08, BMMill09, BMMill10, 
		BMHelp, BMWTEarth, BMFlag, BMSoundY, BMSoundN, BMClock, BMRamka1, 
		BMChipB1, BMChipR1, BMDraw, BMBG;

		boolean Nachalo1, Move, O_Jump;

		int Wi, Gang;

		byte Chip1, Chip2;
		String Version_G = "V 1.6S";
		String[] L_Me = {"A. Author" , "А.А. Автор" ,};
		String[] L_Date = {"20 December, 2022" , "20 Декабря, 2022" ,};  
		String L_Link12 = "www.author-site.example/progr/any.html";
		String L_Link22 = "www.company-site.example/progr/any.php";
		byte N_Link = 1;
		boolean Slow = true;
		int x_Fly1, y_Fly1, x_FlyFrom1, y_FlyFrom1, x_FlyTo1, y_FlyTo1;
		int aCaption = 10, bCaption = 10;
		int aMill = 110, bMill = 90;
		int aBtnPlay = 10, bBtnPlay = 360, cBtnPlay = 470, dBtnPlay = 410;
		int aBtnAbout = 10, bBtnAbout = 430, cBtnAbout = 470, dBtnAbout = 480;
		int aBtnTop = 10, bBtnTop = 500, cBtnTop = 470, dBtnTop = 550;
		int aBtnExit = 10, bBtnExit = 570, cBtnExit = 470, dBtnExit = 620;
		int aFlag = 100, bFlag = 650, cFlag = 180, dFlag = 730;
		int aSound = 300, bSound = 650, cSound = 380, dSound = 730;
		int aEarth = 400, bEarth = 80;
		int aHelp = 30, bHelp = 80;
		int aStat = 400, bStat = 150;
		int aKeyL = 30, bKeyL = 150;
		int aMenuDown = 100, bMenuDown= 705, cMenuDown = 380, dMenuDown= 740;
		int aPole, bPole, cPole, dPole;
		int aRamkaX, bRamkaX, cRamkaX, dRamkaX;
		int[] aChips1;
		int[] bChips1;
		int[] aChips2;
		int[] bChips2;
		int[][] aChips;
		int[][] bChips;
		int aBtnGame, bBtnGame, cBtnGame, dBtnGame;
		int aAbCap, bAbCap, cAbCap, dAbCap, bAbVer, bAbDate, bAbMe, bAbLink1, 
		    aAbFirma, bAbFirma, cAbFirma, dAbFirma, aAbIcon, bAbIcon, cAbIcon, dAbIcon;
		int aBtnTh, bBtnTh, cBtnTh, dBtnTh;

		float KK;
		String Cham[][];  // массив чемпионов

		int MainColor;
		byte A[][];  // поле: 9 - нет пункта, 0 - свободный пункт

		byte WasLines[][];
		byte SelI, SelJ, ChipA, ChipB, Hod, Savei1, OutI, OutJ, FroI, FroJ;  
		byte ItMax;
		boolean PredNich;
		double Oz;
		byte Etap;  // 1 - ход фишкой, 2 - снятие фишки соперника
		byte Win; //0 - играем 1 - победили автоматы 2 - победили мы. 
		byte FHod;

		int ScoreX, ScoreA;

		int NMill;
		boolean WasMusik, FlagAfterGame;

		byte O_Speed;

		boolean O_SoundW;

		/**
		 * Draws page N onto BMIn: 1 main menu, 2 top five, 3 game board and its state machine, 8
		 * about page. Page 3 also advances the game and requests its own redraws.
		 */
		public Bitmap DrawPage(Bitmap BMIn, byte N) {
			byte i, j;

			Canvas CVMill = new Canvas(BMIn);
			Paint P1 = new Paint();
			P1.setAntiAlias(true);
			P1.setDither(true);
			P1.setFilterBitmap(true);

			if (N == 1) { // Первая
				FlagAfterGame = false;

				CVMill.drawBitmap(BMBG, 0, 0, null);               
				CVMill.drawBitmap(BMCaption, aCaption, bCaption, null); 
				CVMill.drawBitmap(BMWTEarth, aEarth, bEarth, null); 

				CVMill.drawBitmap(BMHelp, aHelp, bHelp, null); 
				CVMill.drawBitmap(BMStat, aStat, bStat, null); 
				CVMill.drawBitmap(BMKeyL, aKeyL, bKeyL, null); 
				BMDraw = ShowAcc(BMDraw, GAMES.AcOpen); 

				if (Slow == true) {	   
					CVMill.drawBitmap(BMMill01, aMill, bMill, null);
				}

				if (Slow == false) {
					if (NMill == 1) CVMill.drawBitmap(BMMill01, aMill, bMill, null);
					if (NMill == 2) CVMill.drawBitmap(BMMill02, aMill, bMill, null);
					if (NMill == 3) CVMill.drawBitmap(BMMill03, aMill, bMill, null);
					if (NMill == 4) CVMill.drawBitmap(BMMill04, aMill, bMill, null);
					if (NMill == 5) CVMill.drawBitmap(BMMill05, aMill, bMill, null);
					if (NMill == 6) CVMill.drawBitmap(BMMill06, aMill, bMill, null);
					if (NMill == 7) CVMill.drawBitmap(BMMill07, aMill, bMill, null);
					if (NMill == 8) CVMill.drawBitmap(BMMill08, aMill, bMill, null);
					if (NMill == 9) CVMill.drawBitmap(BMMill09, aMill, bMill, null);
					if (NMill == 10) CVMill.drawBitmap(BMMill10, aMill, bMill, null);

					NMill = NMill + 1;
					if (NMill >= 11) NMill = 1; 
				}

				BMIn = DrawButton(BMIn, aBtnPlay, bBtnPlay, cBtnPlay, dBtnPlay, GetStr("L_Play_",W_L), "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, aBtnAbout, bBtnAbout, cBtnAbout, dBtnAbout, GetStr("L_About_",W_L), "", "", "red", 0, true);     
				BMIn = DrawButton(BMIn, aBtnTop, bBtnTop, cBtnTop, dBtnTop, GetStr("L_Top5_",W_L), "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, GetStr("L_Exit_",W_L), "", "", "red", 0, true);

				CVMill.drawBitmap	(BMFlag, null, new Rect(aFlag, bFlag, cFlag, dFlag), P1);
				if (O_SoundW == true) {	   
					CVMill.drawBitmap(BMSoundY, null, new Rect(aSound, bSound, cSound, dSound), P1);
				}
				if (!O_SoundW) {
					CVMill.drawBitmap(BMSoundN, null, new Rect(aSound, bSound, cSound, dSound), P1);
				}
				// In animated mode the page redraws itself every 10 ms, cycling NMill through
				// frames 1 to 10.
				if (!Slow) {
					try 	{Thread.sleep(10);} catch(InterruptedException e) {}
					invalidate();
				}
			}

			if (N == 2) { // 5 чемпионов

				CVMill.drawBitmap(BMBG, 0, 0, null);          
				CVMill.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), P1);

				BMIn =  GAMES.MyWrite3D(BMIn, GetStr("L_Top5_",W_L), P(80), MainColor, 0, Wi, bRamkaX + P(120), (byte)4);

				for (i = 1; i <= 5; i++) {
					BMIn = GAMES.MyWrite(BMIn, Cham[i][1], P(28), Color.argb(255,255,128,64), P(60), P(420), bRamkaX + P(270) + P(60) * (i - 1), (byte)5);
					BMIn = GAMES.MyWrite(BMIn, Cham[i][2], P(28), Color.argb(255,255,128,64), P(60), P(420), bRamkaX + P(270) + P(60) * (i - 1), (byte)6);
				}

				BMIn = DrawButton(BMIn, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L), "", "", "red", 0, true);
			}

			if (N == 3) { // игра
				boolean MyWin;

				CVMill.drawBitmap(BMBGAll, 0, 0, null); 

				// Resets the whole game state once when a new game begins.
				if (Nachalo1) {
					Nachalo1 = false;	

					PredNich = false;

					SelI = 0;
					SelJ = 0;

					Move = false;
					O_Jump = false;

					WasMusik = false;

					Gang = 1; 
					Chip1 = 9;
					Chip2 = 9; 
					ChipA = 9; 
					ChipB = 9;
					Oz = 0;

					Etap = 1;

					Win = 0; 
					ScoreA = 0;
					ScoreX = 0;
					// FHod alternates 1 and 2 between games; from its default 0 the first game
					// gets 1, so the computer moves first.
					FHod++; if (FHod >=3) FHod = 1;

					SaveChampions();

					Hod = FHod;    

					// A 7x7 grid indexed from 1; the 24 points below are the playable positions,
					// everything else stays 9.
					for (i = 1; i <=7; i++)
						for (j = 1; j <=7; j++)
							A[i][j] = 9;

					// 0 - свободный пункт доски
					A[1][1] = 0;	    
					A[4][1] = 0;
					A[7][1] = 0;
					A[2][2] = 0;
					A[4][2] = 0;
					A[6][2] = 0;
					A[3][3] = 0;
					A[4][3] = 0;
					A[5][3] = 0;
					A[1][4] = 0;
					A[2][4] = 0;
					A[3][4] = 0;
					A[5][4] = 0;
					A[6][4] = 0;
					A[7][4] = 0;
					A[3][5] = 0;
					A[4][5] = 0;
					A[5][5] = 0;
					A[2][6] = 0;
					A[4][6] = 0;
					A[6][6] = 0;
					A[1][7] = 0;
					A[4][7] = 0;
					A[7][7] = 0;

					// Two players with line indices 1 to 16.
					for (i = 1; i <= 2; i++) 
						for (j = 1; j <= 2*7+2; j++) {
							WasLines[i][j] = 0;
						} 

					if (!(NewName.equals("Tester-01"))) {
						GAMES.NullStat();
						GAMES.Stat[1] = 1;
						GAMES.ServerWriteStat3(GAMES.Stat);
					}
				}

				// долгая игра с малой разницей в фишках - предлагается ничья
				MyWin = false;
				// Draw offer thresholds, e.g. Gang 85 with a difference of one piece makes the
				// offer, while Gang 110 or more always makes it.
				if (Gang >= 70 & Gang <= 79 & Math.abs(ChipA - ChipB) <= 0) MyWin = true;
				if (Gang >= 80 & Gang <= 89 & (Math.abs(ChipA - ChipB) <= 1)) MyWin = true;
				if (Gang >= 90 & Gang <= 99 & (Math.abs(ChipA - ChipB) <= 2)) MyWin = true;
				if (Gang >= 100 & Gang <= 109 & (Math.abs(ChipA - ChipB) <= 4)) MyWin = true;

				PredNich = Gang >= 110 | MyWin;

				if (Chip1 != 0) {for (i=1; i<=Chip1; i++) CVMill.drawBitmap(BMChipB1, aChips1[i], bChips1[i], null);}
				if (Chip2 != 0) {for (i=1; i<=Chip2; i++) CVMill.drawBitmap(BMChipR1, aChips2[i], bChips2[i], null);}

				BMIn = DrawChips(BMIn, A);
				// снятые фишки
				if (ChipA != 9) {for (i=9; i>=ChipA + 1; i--) CVMill.drawBitmap(BMChipR1, aChips1[i], bChips1[i], null);}
				if (ChipB != 9) {for (i=9; i>=ChipB + 1; i--) CVMill.drawBitmap(BMChipB1, aChips2[i], bChips2[i], null);}
				BMIn = DrawInfo(BMIn);

				// The button shows resign during play, draw while a draw is offered, and the game
				// result once Win is set.
				if (Win == 0 & !PredNich) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_Sdat_",W_L), "", "", "red", 0, true);
				if (Win == 0 & PredNich) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_Nih_",W_L), "", "", "red", 0, true);
				if (Win >= 1) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_OzGame_",W_L), "", "", "red", 0, true);

				// фишка долетела
				if (Move & x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) {
					if (Etap == 1) {
						Move = false;
						A[SelI][SelJ] = Savei1;
						byte Li = OprLine(A, SelI, SelJ, WasLines[Hod]);
						// A line counts as a mill only once per player per game: it is recorded in
						// WasLines and never cleared until the next game starts.
						if (Li != 0 & WasLines[Hod][Li] == 0) { // новая мельница - снимаем фишку
							Etap = 2;
							WasLines[Hod][Li] = Li;
							CreateBGAll();
							Zv_Sound(S_Line);
						}
						else {
							// Hod toggles between 1 (computer) and 2 (player); 0 means the game is
							// over.
							Hod++; if (Hod >= 3) Hod = 1;
							if (Hod == 1) CVMill.drawBitmap(BMClock, null, new Rect(aPole + (cPole - aPole) / 2 - P(15), bPole + (dPole - bPole) / 2 - P(15),
									aPole + (cPole - aPole) / 2 + P(15), bPole + (dPole - bPole) / 2 + P(15)), P1);
							if (Hod == 2 & Gang >= 18) {
								ItMax = 2;
								// & binds tighter than |, so the piece-count test needs Gang >= 18
								// while the score test does not. Gang + 1 is used because Gang is
								// incremented only after this block.
								if ((int) HodCo((byte)2, A, Gang + 1, WasLines, 1, Chip1, Chip2)[0] <= -19 | Kols((byte)2, A) <= 2 & Gang >= 18) {
									Win = 1;
									Hod = 0;
								}
							}
						}
						SelI = 0;
						SelJ = 0;
						Gang++;
						invalidate();
					}
					// Etap 1 clears Move on landing, so this capture branch cannot also run in the
					// same pass.
					if (Etap == 2 & Move) {
						Move = false;
						if (Hod == 1) ChipA--;
						if (Hod == 2) ChipB--;
						Hod++; if (Hod >= 3) Hod = 1;
						if (Hod == 1) CVMill.drawBitmap(BMClock, null, new Rect(aPole + (cPole - aPole) / 2 - P(15), bPole + (dPole - bPole) / 2 - P(15),
								aPole + (cPole - aPole) / 2 + P(15), bPole + (dPole - bPole) / 2 + P(15)), P1);
						Etap = 1;
						if (Hod == 2 & Gang >= 19) {
							ItMax = 2;
							// In the capture stage Gang is not incremented, so the current Gang
							// and the threshold 19 are used.
							if ((int) HodCo((byte)2, A, Gang, WasLines, 1, Chip1, Chip2)[0] == -20 | Kols((byte)2, A) <= 2 & Gang >= 19) {
								Win = 1;
								Hod = 0;
							}
						}
						invalidate();
					}
					BMIn = DrawChips(BMIn, A);
					if (ChipA != 9) {for (i=9; i>=ChipA + 1; i--) CVMill.drawBitmap(BMChipR1, aChips1[i], bChips1[i], null);}
					if (ChipB != 9) {for (i=9; i>=ChipB + 1; i--) CVMill.drawBitmap(BMChipB1, aChips2[i], bChips2[i], null);}
					BMIn = DrawInfo(BMIn);
					return BMIn;
				}

				if (Move) {  //да ходка
					// Each frame moves the piece (O_Speed-1)*10+1 pixels along its longer axis,
					// e.g. O_Speed 1 gives 1 pixel and O_Speed 3 gives 21; the loop stops on the
					// target so the piece never overshoots.
					for (i = 1; i <= (O_Speed-1) * 10 + 1; i++) {
						// The shorter coordinate is recomputed from the start point with integer
						// division, e.g. from (0,0) to (100,40) at x = 50 gives y = 40*50/100 =
						// 20. The divisor is never zero because a flight with from == to is caught
						// by the arrival check above before this loop runs.
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1 - y_FlyFrom1) & x_FlyTo1 >= x_FlyFrom1) {x_Fly1++; y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)*(x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1 - y_FlyFrom1) & x_FlyTo1 < x_FlyFrom1) {x_Fly1--; y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)*(x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1 - y_FlyFrom1) & y_FlyTo1 >= y_FlyFrom1) {y_Fly1++; x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)*(y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1 - y_FlyFrom1) & y_FlyTo1 < y_FlyFrom1) {y_Fly1--; x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)*(y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);}
						if (x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) break;
					}

					if (Savei1 == 1) CVMill.drawBitmap(BMChipB1, x_Fly1, y_Fly1, null);
					if (Savei1 == 2) CVMill.drawBitmap(BMChipR1, x_Fly1, y_Fly1, null);

					if (!(x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1)) {
						try {Thread.sleep(3);} catch(InterruptedException e) {} 
						invalidate();
						return BMIn;
					}
					else if (x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) {invalidate();return BMIn;}
				}

				// Search depth: 2 on the first move, 6 while placing, 5 while moving, 4 when a
				// side has three pieces and O_Jump is set.
				if (Hod == 1 & Etap == 1 & !Move) {  // ход компьютера
					if (Gang <= 18) ItMax = 6;
					if (Gang >= 19) {
						ItMax = 5;
						if ((Kols((byte)1, A) == 3 | Kols((byte)2, A) == 3) & O_Jump) {
							ItMax = 4;
						}
					}   			 

					if (Gang == 1) ItMax = 2;

					float[] Resu = HodCo((byte)1, A, Gang, WasLines, 1, Chip1, Chip2);
					Oz = Resu[0];

					if (Oz == -20 | Kols((byte)1, A) <= 2 & Gang >= 19) {
						Win = 2;
						Hod = 0;
						invalidate();
						return BMIn;
					}
					if (Win == 0) Zv_Sound(S_Click); 

					// Resu layout differs by phase: when moving, [1],[2] is the source, [3],[4]
					// the target and [5],[6] the piece to remove; when placing, [1],[2] is the
					// target and [3],[4] the removal.
					if (Gang >= 19) {	
						SelI = (byte) Resu[3];
						SelJ = (byte) Resu[4];
						OutI = (byte) Resu[5];
						OutJ = (byte) Resu[6];

						FroI = (byte) Resu[1];
						FroJ = (byte) Resu[2];
					}

					if (Gang <= 18) {
						SelI = (byte) Resu[1];
						SelJ = (byte) Resu[2];
						OutI = (byte) Resu[3];
						OutJ = (byte) Resu[4];
					}

					if (Gang <= 18) {		 
						// The piece leaves reserve slot Chip1, then Chip1 drops, so the slot index
						// always equals the pieces left in reserve.
						x_FlyFrom1 = aChips1[Chip1];
						y_FlyFrom1 = bChips1[Chip1];
					}
					if (Gang <= 18) Chip1--;
					x_FlyTo1 = aChips[SelI][SelJ];
					y_FlyTo1 = bChips[SelI][SelJ];
					if (Gang >= 19) {		
						x_FlyFrom1 = aChips[FroI][FroJ];
						y_FlyFrom1 = bChips[FroI][FroJ];	
						// The source point is cleared before the flight; the target is written
						// from Savei1 only on landing.
						A[FroI][FroJ] = 0;
					}
					Move = true;
					x_Fly1 = x_FlyFrom1; y_Fly1 = y_FlyFrom1;
					Savei1 = 1;
					invalidate();
				}

				if (Hod == 1 & Etap == 2 & !Move) { // компьютер снимает фишку
					// The removed piece leaves the board at once and flies to captured slot ChipA;
					// ChipA is decremented on landing, so captured pieces fill slots 9 down to
					// ChipA + 1.
					A[OutI][OutJ] = 0;

					x_FlyFrom1 = aChips[OutI][OutJ];
					y_FlyFrom1 = bChips[OutI][OutJ];
					x_FlyTo1 = aChips1[ChipA]; 
					y_FlyTo1 = bChips1[ChipA];
					x_Fly1 = x_FlyFrom1; y_Fly1 = y_FlyFrom1;
					Savei1 = 2;
					Move = true;
					invalidate();
				}
			}

			if (N == 8) { // О программе	  	
				String LinkA = L_Link12;
				if (N_Link == 2) LinkA = L_Link22;
				String VG = Version_G;

				if (GAMES.Demo)  VG = VG + " Demo";

				CVMill.drawBitmap(BMBG, 0, 0, null);               
				CVMill.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), P1);
				CVMill.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), P1);

				BMIn = GAMES.MyWrite3D(BMIn, VG, (int) (30 * KK), Color.RED, 0, Wi, bAbVer, (byte)(1));    
				BMIn = GAMES.MyWrite3D(BMIn, L_Date[W_L], (int) (30 * KK), Color.BLUE, 0, Wi, bAbDate, (byte)1);
				BMIn = GAMES.MyWrite3D(BMIn, L_Me[W_L], (int) (30 * KK), Color.RED, 0, Wi, bAbMe, (byte)1);

				BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int) (16 * KK), Color.BLUE, 0, Wi, bAbLink1, (byte)1);
				BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_",W_L), "", "", "red", 0, true);

				CVMill.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), P1);
				CVMill.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), P1);

				ActivityManager actManager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
				int memClass = actManager.getMemoryClass();

				BMIn = GAMES.MyWrite(BMIn, String.valueOf(memClass)+" Mb", P(16), Color.RED, 0, Wi, dRamkaX - P(50), (byte)4);

				BMIn = DrawButton(BMIn, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L), "", "", "red", 0, true);
			}

			return  BMIn; 
		}
	}
}
