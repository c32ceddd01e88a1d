package ru.solberen.mill;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {

        boolean O_Jump;//разрешать ли прыжки при трёх фишках

        /**
         * Lists the cells the piece at row IP, column KP may move to, as row/column pairs from
         * index 1 on. Result[1],Result[2] is the first target, Result[3],Result[4] the next. No
         * count is returned: the list ends at the first pair whose row is 0, because rows start at
         * 1 and unused slots stay 0. Result[0] is never written. If the cell does not hold Who,
         * the result is all zeros.
         */
        public byte[] Can(byte Who,byte[][] Lyde, byte IP, byte KP) {//считаем возможные ходы фишки
            // 51 slots give room for 25 pairs at indices 1..50. c counts the slots filled so far
            // and is always even.
            byte[] Result = new byte[51]; int c = 0;
            byte Kol = Kols( Who, Lyde);
            for (byte i = 0; i <=10; i = (byte)(i + 1) ) {
                Result[i] = 0;
            }
            // & binds tighter than |, so this means: not exactly three pieces, or three pieces
            // with jumping off. Either way the cell must belong to Who. The non-short-circuit
            // operators always read Lyde[IP][KP], so IP and KP must be valid indices of Lyde.
            if (((Kol != 3) | (Kol == 3) & !O_Jump) & (Lyde[IP][KP] == Who)) {
                // Each check pairs a source point with one neighbour on a line and adds that
                // neighbour when it holds 0. For a piece at (4,1) with (1,1) and (7,1) empty and
                // (4,2) taken, Result starts 1,1,7,1 and the rest is 0. Pairs come out in the
                // order of these checks.
                if ((IP == 1) & (KP == 1) & (Lyde[4][1] == 0)) {
                    // c is 0 here, so writing Result[2] and setting c = 2 follow the same pattern
                    // as the later lines.
                    Result[1 + c] = 4; Result[2] = 1; c = 2; }
                if ((IP == 1) & (KP == 1) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 4) & (KP == 1) & (Lyde[1][1] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 1) & (Lyde[7][1] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 1) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 7) & (KP == 1) & (Lyde[4][1] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 7) & (KP == 1) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 2) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 2) & (KP == 2) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[4][1] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[2][2] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[6][2] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 2) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 2) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 3) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 3) & (KP == 3) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[3][3] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[5][3] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 3) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 3) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[1][1] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[1][7] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[2][2] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[2][6] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[3][3] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[3][5] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[5][3] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[5][5] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[6][2] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[6][6] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[7][1] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[7][7] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 3) & (KP == 5) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 5) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[3][5] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[5][5] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 5) & (KP == 5) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 5) & (KP == 5) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 2) & (KP == 6) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 6) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[2][6] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[6][6] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 6) & (KP == 6) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 6) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 1) & (KP == 7) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 7) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[1][7] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[7][7] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 7) & (KP == 7) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 7) & (KP == 7) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
            }
            // Exactly three pieces with O_Jump set means the piece may land on any cell holding 0.
            // The neighbour checks above are skipped in this case, because the first condition is
            // false.
            if ((Kol == 3) & (Lyde[IP][KP] == Who) & (O_Jump)) {
                for (byte i = 1; i <= 7; i = (byte)(i + 1)) {
                    for (byte j = 1; j <= 7; j = (byte)(j + 1)) {
                        // Every cell in rows and columns 1..7 that holds 0 is listed, not only the
                        // points named in the checks above. The list must still fit in 25 pairs.
                        if (Lyde[i][j] == 0) {
                            Result[1 + c] = i; Result[1 + c + 1] = j; c = c + 2;
                        }
                    }
                }
                return Result;
            }
            return Result;
        }

        /**
         * Counts the cells in rows and columns 1..7 that equal Who; row 0 and column 0 are never
         * read. With Who = 0 it counts the cells holding 0. The result is at most 49, which fits
         * in a byte.
         */
        public byte Kols(byte Who,byte[][] Lyde) {//считаем количество
            byte Result = 0;
            // Lyde must have at least 8 rows, each with at least 8 entries.
            for (byte j = 1; j <= 7; j = (byte)(j + 1)) {
                for (byte k = 1; k <= 7; k = (byte)(k + 1)) {
                    if (Lyde[j][k] == Who) {
                        Result = (byte)(Result + 1);
                    }
                }
            }
            return Result;
        }
    }
}
