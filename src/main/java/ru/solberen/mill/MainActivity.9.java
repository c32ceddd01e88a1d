package ru.solberen.mill;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {

        // Returns the number of the line completed at (J, I) when the two other points of that line are occupied, or 0
        public byte OprLineX(byte[][] AA, byte I, byte J) {
            byte Result = 0;
            //1 1
            if (((J == 1) & (I == 1))) if ((AA[4][1] != 0 )
                    & (AA[7][1] != 0) ) Result = 1;
            //1 1
            if (((J == 1) & (I == 1))) if ((AA[1][4] != 0) & (AA[1][7] != 0)) Result = 9;
            //1 4
            if (((J == 1) & (I == 4))) if ((AA[1][1] != 0) & (AA[7][1] != 0)) Result = 1;
            //1 4
            if (((J == 1) & (I == 4))) if ((AA[4][2] != 0) & (AA[4][3] != 0)) Result = 12;
            //1 7
            if (((J == 1) & (I == 7))) if ((AA[1][1] != 0) & (AA[4][1] != 0)) Result = 1;
            //1 7
            if (((J == 1) & (I == 7))) if ((AA[7][4] != 0) & (AA[7][7] != 0)) Result = 16;
            //2 2
            if (((J == 2) & (I == 2)))  if ((AA[4][2] != 0) & (AA[6][2] != 0)) Result = 2;
            //2 2
            if ((J == 2) & (I == 2)) if ((AA[2][4] != 0) & (AA[2][6] != 0)) Result = 10;
            //2 4
            if (((J == 2) & (I == 4))) if ((AA[2][2] != 0) & (AA[6][2] != 0)) Result = 2;
            //2 4
            if (((J == 2) & (I == 4))) if ((AA[4][1] != 0) & (AA[4][3] != 0)) Result = 12;
            //2 6
            if (((J == 2) & (I == 6)))  if ((AA[2][2] != 0) & (AA[4][2] != 0)) Result = 2;
            //2 6
            if (((J == 2) & (I == 6))) if ((AA[6][4] != 0) & (AA[6][6] != 0)) Result = 15;
            //3 3
            if (((J == 3) & (I == 3)))  if (((AA[4][3] != 0) & (AA[5][3] != 0))) Result = 3;
            //3 3
            if (((J == 3) & (I == 3)))  if (((AA[3][4] != 0) & (AA[3][5] != 0))) Result = 11;
            //3 4
            if (((J == 3) & (I == 4)))  if (((AA[3][3] != 0) & (AA[5][3] != 0))) Result = 3;
            //3 4
            if (((J == 3) & (I == 4))) if ((AA[4][1] != 0) & (AA[4][2] != 0)) Result = 12;
            //3 5
            if (((J == 3) & (I == 5))) if ((AA[3][3] != 0) & (AA[4][3] != 0)) Result = 3;
            //3 5
            if (((J == 3) & (I == 5))) if ((AA[5][4] != 0) & (AA[5][5] != 0)) Result = 14;
            //4 1
            if (((J == 4) & (I == 1))) if ((AA[2][4] != 0) & (AA[3][4] != 0)) Result = 4;
            //4 1
            if (((J == 4) & (I == 1))) if ((AA[1][1] != 0) & (AA[1][7] != 0)) Result = 9;
            //4 2
            if (((J == 4) & (I == 2))) if ((AA[1][4] != 0) & (AA[3][4] != 0)) Result = 4;
            //4 2
            if (((J == 4) & (I == 2))) if ((AA[2][2] != 0) & (AA[2][6] != 0)) Result = 10;
            //4 3
            if (((J == 4) & (I == 3))) if ((AA[1][4] != 0) & (AA[2][4] != 0)) Result = 4;
            //4 3
            if (((J == 4) & (I == 3))) if ((AA[3][3] != 0) & (AA[3][5] != 0)) Result = 11;
            //4 5
            if (((J == 4) & (I == 5))) if ((AA[6][4] != 0) & (AA[7][4] != 0)) Result = 5;
            //4 5
            if (((J == 4) & (I == 5))) if ((AA[5][3] != 0) & (AA[5][5] != 0)) Result = 14;
            //4 6
            if (((J == 4) & (I == 6))) if ((AA[5][4] != 0) & (AA[7][4] != 0)) Result = 5;
            //4 6
            if (((J == 4) & (I == 6))) if ((AA[6][2] != 0) & (AA[6][6] != 0)) Result = 15;
            //4 7
            if (((J == 4) & (I == 7))) if ((AA[5][4] != 0) & (AA[6][4] != 0)) Result = 5;
            //4 7
            if (((J == 4) & (I == 7))) if ((AA[7][1] != 0) & (AA[7][7] != 0)) Result = 16;
            //5 3
            if (((J == 5) & (I == 3))) if ((AA[4][5] != 0) & (AA[5][5] != 0)) Result = 6;
            //5 3
            if (((J == 5) & (I == 3))) if ((AA[3][3] != 0) & (AA[3][4] != 0)) Result = 11;
            //5 4
            if (((J == 5) & (I == 4))) if ((AA[3][5] != 0) & (AA[5][5] != 0)) Result = 6;
            //5 4
            if (((J == 5) & (I == 4))) if ((AA[4][6] != 0) & (AA[4][7] != 0)) Result = 13;
            //5 5
            if (((J == 5) & (I == 5))) if ((AA[3][5] != 0) & (AA[4][5] != 0)) Result = 6;
            //5 5
            if (((J == 5) & (I == 5))) if ((AA[5][3] != 0) & (AA[5][4] != 0)) Result = 14;
            //6 2
            if (((J == 6) & (I == 2))) if ((AA[4][6] != 0) & (AA[6][6] != 0)) Result = 7;
            //6 2
            if (((J == 6) & (I == 2))) if ((AA[2][2] != 0) & (AA[2][4] != 0)) Result = 10;
            //6 4
            if (((J == 6) & (I == 4))) if ((AA[2][6] != 0) & (AA[6][6] != 0)) Result = 7;
            //6 4
            if (((J == 6) & (I == 4))) if ((AA[4][5] != 0) & (AA[4][7] != 0)) Result = 13;
            //6 6
            if (((J == 6) & (I == 6))) if ((AA[2][6] != 0) & (AA[4][6] != 0)) Result = 7;
            //6 6
            if (((J == 6) & (I == 6))) if ((AA[6][2] != 0) & (AA[6][4] != 0)) Result = 15;
            //7 1
            if (((J == 7) & (I == 1))) if ((AA[4][7] != 0) & (AA[7][7] != 0)) Result = 8;
            //7 1
            if (((J == 7) & (I == 1))) if ((AA[1][1] != 0) & (AA[1][4] != 0)) Result = 9;
            //7 4
            if (((J == 7) & (I == 4))) if ((AA[1][7] != 0) & (AA[7][7] != 0)) Result = 8;
            //7 4
            if (((J == 7) & (I == 4))) if ((AA[4][5] != 0) & (AA[4][6] != 0)) Result = 13;
            //7 7
            if (((J == 7) & (I == 7))) if ((AA[1][7] != 0) & (AA[4][7] != 0)) Result = 8;
            //7 7
            if (((J == 7) & (I == 7))) if ((AA[7][1] != 0) & (AA[7][4] != 0)) Result = 16;
            // Each point lies on two lines and both are tested, and the later test wins, so when
            // both lines are complete a number from 9 to 16 is returned. For J 1, I 4 with
            // AA[1][1], AA[7][1], AA[4][2] and AA[4][3] all nonzero, 1 is found first and then
            // replaced by 12. Pairs that are not one of the 24 points, such as J 4, I 4, give 0.
            return Result;
        }
    }

}
