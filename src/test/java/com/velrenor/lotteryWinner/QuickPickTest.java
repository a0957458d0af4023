/*
 * Robolectric tests of the Quick Pick tab, which shows ten rows of six TextViews. The Random
 * button fills them with ten picks of five ascending balls and an extra ball. The Turbo button
 * does the same with no number repeated across the screen. The two selectors blank the screen and
 * switch between two lotteries with different ball ranges. Each test opens tab "0" and reads the
 * screen back through screen().
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuickPickTest {

    private Activity quickPick;

    @Before
    public void openQuickPick() {
        quickPick = App.open("0").getCurrentActivity();
    }

    /** The ten rows of six slots, row 1 being TextView60-55. */
    private List<List<String>> screen() throws Exception {
        // Resolves ids by reflection on R.id names. %02d pads the number, so row 0 is TextView60
        // down to TextView55 and row 9 is TextView06 down to TextView01. A missing name throws
        // NoSuchFieldException.
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int row = 0; row < 10; row++) {
            List<String> slots = new ArrayList<String>();
            for (int slot = 0; slot < 6; slot++) {
                int id = R.id.class.getField(String.format("TextView%02d", 60 - 6 * row - slot)).getInt(null);
                slots.add(((TextView) quickPick.findViewById(id)).getText().toString());
            }
            rows.add(slots);
        }
        return rows;
    }

    private void press(int button) {
        quickPick.findViewById(button).performClick();
    }

    /** Checks each row: five ascending two-digit balls from 1..regular, an extra ball from 1..extra. */
    private void assertRows(List<List<String>> rows, int regular, int extra) {
        // Strictly ascending means no ball repeats within a row. The two-digit pattern means
        // values below 10 must show a leading zero, as in "07".
        for (List<String> row : rows) {
            int previous = 0;
            for (int i = 0; i < 5; i++) {
                assertTrue(row.toString(), row.get(i).matches("\\d\\d"));
                int ball = Integer.parseInt(row.get(i));
                assertTrue(row.toString(), ball > previous && ball <= regular);
                previous = ball;
            }
            int extraBall = Integer.parseInt(row.get(5));
            assertTrue(row.get(5).matches("\\d\\d") && extraBall >= 1 && extraBall <= extra);
        }
    }

    @Test
    public void randomFillsTenRowsOfFiveAscendingBallsAndAnExtraBall() throws Exception {
        // button1 is Random.
        press(R.id.button1);

        assertRows(screen(), 56, 46);
    }

    @Test
    public void turboShowsNoNumberTwiceOnScreen() throws Exception {
        // button2 is Turbo.
        press(R.id.button2);

        List<List<String>> rows = screen();
        assertRows(rows, 56, 46);
        Set<String> regular = new HashSet<String>();
        Set<String> extra = new HashSet<String>();
        for (List<String> row : rows) {
            regular.addAll(row.subList(0, 5));
            extra.add(row.get(5));
        }
        // 50 distinct regular balls across ten rows of five means none repeats on screen; ten
        // distinct extra balls means the same for the extra column.
        assertEquals(50, regular.size());
        assertEquals(10, extra.size());
    }

    @Test
    public void selectorsClearTheScreenAndToggleTheLottery() throws Exception {
        TextView label = (TextView) quickPick.findViewById(R.id.selectedLottery);
        press(R.id.button1);

        // Switching lottery blanks every slot to "##" and changes the label.
        press(R.id.SelectorLeft);
        for (List<String> row : screen())
            for (String slot : row)
                assertEquals("##", slot);
        assertEquals("Power Ball", label.getText().toString());

        // Power Ball pools: a Turbo screen needs 50 regular balls of 1-59 and 10 extra of 1-35.
        Set<Integer> regular = new HashSet<Integer>();
        for (int draw = 0; draw < 3; draw++) {
            press(R.id.button2);
            List<List<String>> rows = screen();
            assertRows(rows, 59, 35);
            for (List<String> row : rows)
                for (int i = 0; i < 5; i++)
                    regular.add(Integer.parseInt(row.get(i)));
        }
        assertTrue(regular.contains(57) || regular.contains(58) || regular.contains(59));

        press(R.id.SelectorRight);
        assertEquals("Mega Millions", label.getText().toString());
        // Switching back blanks the screen as well.
        assertEquals("##", screen().get(0).get(0));
        // Both selectors toggle between the same two lotteries.
        press(R.id.SelectorRight);
        assertEquals("Power Ball", label.getText().toString());
    }
}
