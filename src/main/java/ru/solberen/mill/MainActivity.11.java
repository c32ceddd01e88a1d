package ru.solberen.mill;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	public class GraphicsView extends View 
	{

//Оценивает позицию для игрока Who: разница фигур плюс надбавки за возможные линии
		public float Look(byte Who,byte[][] AA,int LGang,byte Ch1,byte Ch2,byte[][] LWasLines)
		{

			// Byte counters are enough, since at most 49 cells are counted.
			byte N1=0;
			byte N2=0;
			float s;
			float k;
			byte Next;
			// Any Who other than 1 is treated as player 2, so the opponent is player 1.
			Next=(Who==1)? (byte)2: (byte)1;
			for(byte i = 1; i <= 7; i++)
				for(byte j = 1; j <= 7; j++)
				{
					if(AA[i][j]==Who)
						N1++;
					if(AA[i][j]==Next)
						N2++;
				}


			//Радный вес игроков
			s=N1-N2;
			// Ch1 and Ch2 are added for Who's side and subtracted for the other; if Who is neither
			// 1 nor 2, neither is applied.
			if(Who==1)
				s=s+(float)Ch1-(float)Ch2;
			if(Who==2)
				s=s+(float)Ch2-(float)Ch1;
			boolean Add = true;
			//Линии с двумя фигурами одного цвета и пустым третьим полем:
			//свои дают +0.01, чужие -0.01
			if((LGang<=16)&(Add))
			{
				// Pass i==Who adds 0.01 per match for Who's pieces; the other pass subtracts 0.01
				// per match for the opponent's.
				for(byte i = 1; i <= 2; i++)
				{
					byte j;
					if(i==Who)
					 		{k=(float)0.01; j=Who; }
					 	else {k=(float)-0.01;j=Next; }
					// Each of the 16 lines is tested three times, once per empty cell. j is never
					// 0, so a line matches at most one test per player. That caps this block at
					// 0.16 per side, which stays below one piece of difference.
					if((AA[1][1]==0)&(AA[4][1]==j)&(AA[7][1]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[4][1]==0)&(AA[7][1]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[4][1]==j)&(AA[7][1]==0))
							s=s+k;
					if((AA[2][2]==0)&(AA[4][2]==j)&(AA[6][2]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[4][2]==j)&(AA[6][2]==0))
							s=s+k;
					if((AA[3][3]==0)&(AA[4][3]==j)&(AA[5][3]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[4][3]==0)&(AA[5][3]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[4][3]==j)&(AA[5][3]==0))
							s=s+k;
					if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j))
							s=s+k;
					if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j))
							s=s+k;
					if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0))
							s=s+k;
					if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j))
							s=s+k;
					if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j))
							s=s+k;
					if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0))
							s=s+k;
					if((AA[3][5]==0)&(AA[4][5]==j)&(AA[5][5]==j))
							s=s+k;
					if((AA[3][5]==j)&(AA[4][5]==0)&(AA[5][5]==j))
							s=s+k;
					if((AA[3][5]==j)&(AA[4][5]==j)&(AA[5][5]==0))
							s=s+k;
					if((AA[2][6]==0)&(AA[4][6]==j)&(AA[6][6]==j))
							s=s+k;
					if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j))
							s=s+k;
					if((AA[2][6]==j)&(AA[4][6]==j)&(AA[6][6]==0))
							s=s+k;
					if((AA[1][7]==0)&(AA[4][7]==j)&(AA[7][7]==j))
							s=s+k;
					if((AA[1][7]==j)&(AA[4][7]==0)&(AA[7][7]==j))
							s=s+k;
					if((AA[1][7]==j)&(AA[4][7]==j)&(AA[7][7]==0))
							s=s+k;
					if((AA[1][1]==0)&(AA[1][4]==j)&(AA[1][7]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[1][4]==0)&(AA[1][7]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[1][4]==j)&(AA[1][7]==0))
							s=s+k;
					if((AA[2][2]==0)&(AA[2][4]==j)&(AA[2][6]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[2][4]==j)&(AA[2][6]==0))
							s=s+k;
					if((AA[3][3]==0)&(AA[3][4]==j)&(AA[3][5]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[3][4]==0)&(AA[3][5]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[3][4]==j)&(AA[3][5]==0))
							s=s+k;
					if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j))
							s=s+k;
					if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j))
							s=s+k;
					if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0))
							s=s+k;
					if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j))
							s=s+k;
					if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j))
							s=s+k;
					if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0))
							s=s+k;
					if((AA[5][3]==0)&(AA[5][4]==j)&(AA[5][5]==j))
							s=s+k;
					if((AA[5][3]==j)&(AA[5][4]==0)&(AA[5][5]==j))
							s=s+k;
					if((AA[5][3]==j)&(AA[5][4]==j)&(AA[5][5]==0))
							s=s+k;
					if((AA[6][2]==0)&(AA[6][4]==j)&(AA[6][6]==j))
							s=s+k;
					if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j))
							s=s+k;
					if((AA[6][2]==j)&(AA[6][4]==j)&(AA[6][6]==0))
							s=s+k;
					if((AA[7][1]==0)&(AA[7][4]==j)&(AA[7][7]==j))
							s=s+k;
					if((AA[7][1]==j)&(AA[7][4]==0)&(AA[7][7]==j))
							s=s+k;
					if((AA[7][1]==j)&(AA[7][4]==j)&(AA[7][7]==0))
							s=s+k;
				}
			}

			//Биржевой вес
			//Линия закрывается ходом соседней фигуры, и игрок её ещё не собирал
			//---------------------------------------------------------------
			if((LGang>=19)&(Add))
			{
				// Signs follow the same scheme as the block above.
				for(byte i = 1; i <= 2; i++)
				{
					byte j;
					if(i==Who)
				 	{k=(float)0.01; j=Who; }
			 		else {k=(float)-0.01;j=Next;}
				 // A line counts only if it is two-of-three with an empty cell, a piece j sits
				 // next to that cell outside the line, and LWasLines[j][n] is 0. Line numbers n
				 // run 1..16 in the same order as the tests in the block above.
				 if((AA[1][1]==0)&(AA[4][1]==j)&(AA[7][1]==j)&(AA[1][4]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[4][1]==0)&(AA[7][1]==j)&(AA[4][2]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[4][1]==j)&(AA[7][1]==0)&(AA[7][4]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 if((AA[2][2]==0)&(AA[4][2]==j)&(AA[6][2]==j)&(AA[2][4]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j)&(AA[4][1]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j)&(AA[4][3]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==j)&(AA[6][2]==0)&(AA[6][4]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[3][3]==0)&(AA[4][3]==j)&(AA[5][3]==j)&(AA[3][4]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[4][3]==0)&(AA[5][3]==j)&(AA[4][2]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[4][3]==j)&(AA[5][3]==0)&(AA[5][4]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 // An empty cell with two outside neighbours has a test for each, so the same line
				 // can score 0.02. A line scores at most twice, so this block adds at most 0.32
				 // per side.
				 if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j)&(AA[1][1]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j)&(AA[1][7]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j)&(AA[2][2]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j)&(AA[2][6]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0)&(AA[3][3]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0)&(AA[3][5]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j)&(AA[5][3]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j)&(AA[5][5]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j)&(AA[6][2]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j)&(AA[6][6]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0)&(AA[7][1]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0)&(AA[7][7]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[3][5]==0)&(AA[4][5]==j)&(AA[5][5]==j)&(AA[3][4]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[3][5]==j)&(AA[4][5]==0)&(AA[5][5]==j)&(AA[4][6]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[3][5]==j)&(AA[4][5]==j)&(AA[5][5]==0)&(AA[5][4]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[2][6]==0)&(AA[4][6]==j)&(AA[6][6]==j)&(AA[2][4]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j)&(AA[4][5]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j)&(AA[4][7]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==j)&(AA[6][6]==0)&(AA[6][4]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[1][7]==0)&(AA[4][7]==j)&(AA[7][7]==j)&(AA[1][4]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][7]==j)&(AA[4][7]==0)&(AA[7][7]==j)&(AA[4][6]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][7]==j)&(AA[4][7]==j)&(AA[7][7]==0)&(AA[7][4]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][1]==0)&(AA[1][4]==j)&(AA[1][7]==j)&(AA[4][1]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[1][4]==0)&(AA[1][7]==j)&(AA[2][4]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[1][4]==j)&(AA[1][7]==0)&(AA[4][7]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[2][2]==0)&(AA[2][4]==j)&(AA[2][6]==j)&(AA[4][2]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j)&(AA[1][4]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j)&(AA[3][4]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==j)&(AA[2][6]==0)&(AA[4][6]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[3][3]==0)&(AA[3][4]==j)&(AA[3][5]==j)&(AA[4][3]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[3][4]==0)&(AA[3][5]==j)&(AA[2][4]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[3][4]==j)&(AA[3][5]==0)&(AA[4][5]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j)&(AA[1][1]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j)&(AA[7][1]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j)&(AA[2][2]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j)&(AA[6][2]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0)&(AA[3][3]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0)&(AA[5][3]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j)&(AA[3][5]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j)&(AA[5][5]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j)&(AA[2][6]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j)&(AA[6][6]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0)&(AA[1][7]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0)&(AA[7][7]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[5][3]==0)&(AA[5][4]==j)&(AA[5][5]==j)&(AA[4][3]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[5][3]==j)&(AA[5][4]==0)&(AA[5][5]==j)&(AA[6][4]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[5][3]==j)&(AA[5][4]==j)&(AA[5][5]==0)&(AA[4][5]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[6][2]==0)&(AA[6][4]==j)&(AA[6][6]==j)&(AA[4][2]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j)&(AA[5][4]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j)&(AA[7][4]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==j)&(AA[6][6]==0)&(AA[4][6]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[7][1]==0)&(AA[7][4]==j)&(AA[7][7]==j)&(AA[4][1]==j)& (LWasLines[j][16]==0))
							s=s+k;
				 if((AA[7][1]==j)&(AA[7][4]==0)&(AA[7][7]==j)&(AA[6][4]==j)& (LWasLines[j][16]==0))
							s=s+k;
				 if((AA[7][1]==j)&(AA[7][4]==j)&(AA[7][7]==0)&(AA[4][7]==j)& (LWasLines[j][16]==0))
							s=s+k;
				}
			 }
		
	// Lines are tested with non-short-circuit &, so every cell comparison runs. Each test only
	// reads AA, so the result is the same.
	return s;

	}

}
}
