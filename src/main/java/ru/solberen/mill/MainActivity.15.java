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

	    private int S_DemoLi,S_Good,S_Bad; //звуки у игры

	    /**
	     * The modes used here are -1 for the start screen, 0 for errors, 5 after a game, 6, 7 and
	     * 9 for network screens, 11 after key entry, and 22–26 for the account screens.
	     */
	    byte Mode=1;      // переменная состояния
	    String NewName=""; // вводимое имя
	    byte MyStop=0;    // если 1- то перешли в меню, игра остановлена

	//Объект нашей игры
	public class GraphicsView extends View {

		@Override
		protected void onDraw(Canvas canvas) {

			int W,H;
			// This block runs for one frame only: it draws the wait screen, switches to mode -1
			// and requests another frame, so the slow setup in mode -1 starts after the wait
			// screen is already on display.
			if(PleaseWait) {
				Mode=-1;
				W = getMeasuredWidth(); H = getMeasuredHeight();
				String S = "Please Wait...";
				Paint paint = new Paint(); paint.setAntiAlias(true);
				paint.setDither(true); paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255, 200, 255, 200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.RED); paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S, 0, S.length(), bounds);
				BMClock= BitmapFactory.decodeResource(getResources(), R.drawable.clock);
				canvas.drawBitmap(BMClock, W / 2 - 24, H/2 - 50, null);
				canvas.drawText(S, W/2-bounds.width()/2, H/2 - bounds.height()/2+50, paint);
				PleaseWait=false;
				invalidate();
			}else {
			if(Mode==-1) {
				W = getMeasuredWidth(); H = getMeasuredHeight();
				Paint paint = new Paint(); paint.setAntiAlias(true);
				paint.setDither(true); paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255, 200, 255, 200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.argb(255, 255, 100, 100));
				// The buttons span 20–80% of the width, at 30–40% and 60–70% of the height. The
				// labels are centred at 35% and 65%.
				canvas.drawRect(W*2/10, H*3/10, W*8/10, H * 4/10, paint);
				canvas.drawRect(W * 2/10, H * 6/10, W*8/10, H * 7/10, paint);
				String S1 = "Full Version";
				String S2 = "Slow Version";
				paint.setColor(Color.WHITE);
				// Text size scales with width, for example W=1000 gives 72.
				paint.setTextSize(W * 36/500);
				Rect bounds1 = new Rect(0, 0, 0, 0);
				Rect bounds2 = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S1, 0, S1.length(), bounds1);
				paint.getTextBounds(S2, 0, S2.length(), bounds2);
				canvas.drawText(S1, W / 2 - bounds1.width()/2, H * 35/100+bounds1.height()/2, paint);
				canvas.drawText(S2, W / 2 - bounds2.width()/2, H*65/100+bounds2.height()/2, paint);

				String S3="";
				GAMES.imei = GAMES.getDeviceName();
				GAMES.LicKeyY=LicKeyYYY;
				GAMES.LicKeyN=LicKeyNNN;

				if (First) {
					GAMES.N_G=N_G;
					GAMES.V_G=V_G;
					GAMES.L_G=L_G;
					GAMES.VGT=VGT;
					GAMES.X_G=74;
				}
				if (First) {
					LoadChampions();
					GAMES.ReadLinkWT(); GAMES.ReadLinkStat();
				}
				// The second argument is 1 only on the very first run, because OWasRun is set and
				// saved right after.
				if (First && (!(NewName.equals("Dev-Tester")))){
					if (OWasRun){
						GAMES.ServerWriteStat1(1,0);
					}else{
						GAMES.ServerWriteStat1(1,1);
					}
				}
				OWasRun=true; SaveChampions();
				if (First) {
					//Начальная настройка аккаунта
					GAMES.AcOpen=1; GAMES.AcIsOnDisk=false;
					GAMES.AcGameID="anymi"; //Ид игры
					GAMES.Index=MILL0.Index; //Индекс настроек

					GAMES.AcGameOn=false; GAMES.ShowAdvKey=ShowAdvKeyL; //Ключ для шоуэдверт
					GAMES.ReadShowAdv(); //Шоуэдверт
					if (LoadAcc()) {
						GAMES.AcIsOnDisk = true;
						//На диске есть данные, проверим на сервере
						GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
						//Надо проверить, есть ли лицензии
						if (GAMES.ResultPOST.equals("0")) { GAMES.AcOpen = 2;
						}
						if (GAMES.ResultPOST.equals("0")) {  // Код возврата - нет ошибок?
							String K = GAMES.UsersReadLics((N_G <= 80)); //Есть ли лицензия
							if ((K.length() >= 80) && GAMES.WTGood) {
								// Takes the N_G-th character (1-based) of the licence string. With
								// N_G=74 that is index 73, and the length check of 80 keeps it in
								// range.
								GAMES.LicOnLine = K.substring(N_G-1, N_G).equals("Y");
							}
						}
					}
					//Заполним Топ10
					for (int q = 1; q <= 10; q=q+1) GAMES.AcTop10[q] = new GAMES.TDiDTop10();
					GAMES.KeyNews = KeyNews; GAMES.ReadPay();
				}
				// Demo starts as true and is cleared only by LicStat 0 or 1 or by an online
				// licence.
				GAMES.Demo = true; if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
					GAMES.LicStat = 0;
				if (GAMES.LicStat!=0) GAMES.ReadDemo(); //Время жизни бесплатной версии
				if (GAMES.LicStat == 0) GAMES.Demo = false; if (GAMES.LicStat == 1) GAMES.Demo = false;
				if (GAMES.LicOnLine) GAMES.Demo = false;
				if ((GAMES.LicStat <= 1) | GAMES.LicOnLine){
					S3="";
					// Moving AcOpen from 2 to 3 makes this account read run only once.
					if (GAMES.AcOpen == 2) {GAMES.AcOpen = 3; MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); }
					if ((GAMES.LicStat==0) & GAMES.LicOnLine) S3="License: Online+Full";
					if ((GAMES.LicStat==1) & GAMES.LicOnLine) S3="License: Online+FreeWare";
					if ((GAMES.LicStat>=2) & GAMES.LicOnLine) S3="License: Online";
					if ((GAMES.LicStat==0) & !GAMES.LicOnLine) S3="License: Full";
					if ((GAMES.LicStat==1) & !GAMES.LicOnLine) S3="License: FreeWare";
					paint.setColor(Color.RED);
					paint.setTextSize(W * 36/500);
					paint.getTextBounds(S3, 0, S3.length(), bounds1);
					canvas.drawText(S3, W / 2 - bounds1.width()/2, H * 12/100+bounds1.height()/2, paint);
				}
				if ((GAMES.LicStat>=2) & !(GAMES.LicOnLine)) {
					Zv_Sound(S_DemoLi);
					S3 = ""; String S4="";
					if (GAMES.LicStat == 2) {S3 = "I can not license the game!"; S4 = "No Internet? Click me!";  }
					if (GAMES.LicStat == 3){ S3 = "The game is no longer freeware!"; S4 = "Click me!";   }
					paint.setColor(Color.argb(255, 255, 100, 100));
					canvas.drawRect(10, H * 8/100, W-10, H * 22/100, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(W * 25/500);
					paint.getTextBounds(S3, 0, S3.length(), bounds1);
					paint.getTextBounds(S4, 0, S4.length(), bounds2);
					canvas.drawText(S3, W / 2 - bounds1.width()/2, H * 12/100+bounds1.height()/2, paint);
					canvas.drawText(S4, W / 2 - bounds2.width()/2, H*17/100+bounds2.height()/2, paint);
				}
			}else {

			// First is cleared only on the first frame after the mode leaves -1.
			if (First) {
				LoadBitmaps();
				First = false;
				FirstInMenu = true;
				Mode = 1;
			}

			//Рисуем
			if (((Mode!=0)&(Mode!=5)&(Mode!=6)&(Mode!=7)) & (Mode<20)) {
				BMDraw = DrawPage(BMDraw, Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				if (FirstInMenu) {
					FirstInMenu = false;
				}
			}
			if (Mode == 6) { // читается сайт
				BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				// The frame for state 1 is drawn first, and state 2 follows on the next frame.
				if (GAMES.WTState == 1) {
					GAMES.WTState = 2;
					invalidate();
				}
			}
			if (Mode == 7) { // отсылаются данные
				BMDraw = DrawSend(BMDraw);
				canvas.drawBitmap(BMDraw, 0, 0, null);

			}
			if (Mode == 9) { // читается статистика
				BMDraw = DrawStat(BMDraw, GAMES.WTState);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				if (GAMES.WTState == 1) {
					GAMES.WTState = 2;
					invalidate();
				}
			}

			//Если попал ввод имени - то это после игры меняем на обработку рекорда
			if (Mode == 5) {
				// Mode 5 becomes 2 before the table is drawn, so this handling runs once.
				Mode = 2;
				boolean BB = false;
				// Inserts ScoreX into the five-slot table, which is 1-based and sorted from high
				// to low. A tie goes above the equal old score. Example: with 900,700,500,300,100
				// and ScoreX=700, the new entry takes slot 2, the old 700 moves to 3 and 100 drops
				// out. A score below Scores[5] is not inserted, and the bad sound plays.
				if (!(BB) & (ScoreX >= Scores[1])) {
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = Scores[2];
					Scores[2] = Scores[1];
					Scores[1] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = Cham[2][1];
					Cham[2][1] = Cham[1][1];
					Cham[1][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[1]) & (ScoreX >= Scores[2]))) {
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = Scores[2];
					Scores[2] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = Cham[2][1];
					Cham[2][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[2]) & (ScoreX >= Scores[3]))) {
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[3]) & (ScoreX >= Scores[4]))) {
					Scores[5] = Scores[4];
					Scores[4] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[4]) & (ScoreX >= Scores[5]))) {
					Scores[5] = ScoreX;
					BB = true;
					Cham[5][1] = NewName;
				}
				//Обновляем очки в таблице рекордов и сохраняем
				if (BB) {
					// Column 1 holds the names and column 2 the scores as text, so every row is
					// rewritten after a shift.
					Cham[1][2] = "" + Scores[1];
					Cham[2][2] = "" + Scores[2];
					Cham[3][2] = "" + Scores[3];
					Cham[4][2] = "" + Scores[4];
					Cham[5][2] = "" + Scores[5];
				}
				if (BB){ Zv_Sound(S_Good);SaveChampions();} else Zv_Sound(S_Bad);
				FlagAfterGame = true;
				NewMesto = 0;
				BMDraw = DrawPage(BMDraw, Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
			}

			if (Mode == 11) {    //После ввода DiD-ключа и попытки его закодить
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
					// The sound plays only when the status actually changes. LicStat and Demo are
					// set either way.
					if (GAMES.LicStat != 0) Zv_Sound(S_Good); GAMES.LicStat = 0; GAMES.Demo = false;
				}else{GAMES.DiDKey = ""; if (GAMES.LicStat>=2) Zv_Sound(S_DemoLi);}
				SaveChampions();
				Mode = 1;  // перешли в меню
				invalidate();

			}
			if ((Mode>=22)& (Mode<=26)){ //Чатик и аккаунт
				BMDraw = DrawAccount(BMDraw,Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
			}

			//Если пришли из меню в игру - продолжаем ее перерисовывать
			if ((Mode==1) & (MyStop==1)) //Если после включения переход - тоже надо рис
			{ canvas.drawBitmap(BMDraw, 0, 0, null); }
			if ((Mode==1) & (MyStop==2)) { canvas.drawBitmap(BMDraw, 0, 0, null);  }
			// The cached bitmap is shown until Move is set. Then MyStop is reset and a normal
			// redraw follows.
			if ((Mode==1) & (MyStop>=1) ){
				if (Move){
					MyStop=0; invalidate();
				}
			}
			if (Mode == 0) { BMDraw = DrawError(BMDraw);canvas.drawBitmap(BMDraw, 0, 0, null); }
			}}
		}


		boolean Move;

		byte N_G=74;    //
		byte V_G=7;    //
		int L_G=100; //
		String VGT="1.6S"; //
		String KeyNews="NewsMill1.3"; //
		String LicKeyYYY="LicMill1.6SYes"; //
		String LicKeyNNN="LicMill1.6SDemo"; //
		String ShowAdvKeyL="ShowAdvMill1.6S"; //

	    Bitmap BMClock; //Для надписи "Грузится"
	    boolean PleaseWait;

		Bitmap BMDraw; //Битмап, который будем рисовать...

		//Таблица рекордов
		String[][] Cham;
		int[] Scores;
		boolean First;  // первый запуск
		boolean FirstInMenu;
		int NewMesto;
		int ScoreX;
		boolean FlagAfterGame;
		boolean OWasRun;

	}

}
