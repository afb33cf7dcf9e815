/*
 * Drives the sponsorship path end to end under Robolectric. A shared JPEG opens the main screen,
 * whose footer card starts the thanks screen. That screen shows a title framed by emoji and a list
 * of ad rows, and its close button finishes it.
 */
package sun.jyc.cwm.ui.leica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;

public class ThanksActivityTest extends AppTest {

    @Test
    public void footerCardOpensTheThanksScreenWithItsAdRows() throws Exception {
        // A single shared 600x400 photo gives the main list one card plus its footer, which is why
        // the wait is for an item count of exactly 2 and the footer sits at position 1.
        File photo = TestImages.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"), 600, 400);
        Intent share = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        RecyclerView cards = main.findViewById(R.id.rv);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        // Scrolling to the footer and settling lets the list bind that row, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        cards.scrollToPosition(1);
        settle(100);
        TextView footer = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv);
        assertTrue(footer.getText().toString().startsWith(main.getString(R.string.sponsorship)));
        footer.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThanksActivity.class.getName(), next.getComponent().getClassName());
        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class, next).setup().get();
        // The code point lies above the 16-bit range, so Character.toChars returns a surrogate
        // pair, and three copies are expected on each side of the thanks text.
        String emoji = new String(Character.toChars(0x1F970));
        String three = emoji + emoji + emoji;
        assertEquals(three + thanks.getString(R.string.thanks) + three,
                ((TextView) thanks.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView rows = thanks.findViewById(R.id.rv_ad);
        waitUntil(() -> rows.getAdapter() != null);
        settle(100);
        for (int i = 0; i < 2; i++) {
            TextView row = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv);
            // Each row is expected to read its position, a dot and "No fill", so rows 0 and 1 read
            // "0.No fill" and "1.No fill".
            assertEquals(i + ".No fill", row.getText().toString());
        }

        thanks.findViewById(R.id.btn_close).performClick();
        assertTrue(thanks.isFinishing());
    }
}
