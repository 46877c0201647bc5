/*
 * Robolectric tests that follow a recipe from the main screen to its page. A real section tap
 * builds the KeyDetails intent, the list's second row opens DescPageActivity, and the test checks
 * every extra that row sends. A second test builds the page's intent by hand, then checks the
 * texts and how the toolbar's alpha and the header's top follow the scroll, including after a
 * fresh layout. A third checks that an ObservableWebView created in code reports scrolls. Each
 * activity goes through start.
 */
package com.galmerel.malvanirecipes.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galmerel.malvanirecipes.MainActivity;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.fading_bar.view.ObservableScrollView;
import com.galmerel.malvanirecipes.fading_bar.view.ObservableWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeFlowTest {

    /**
     * setup takes the activity through create, start, resume and visible, and idling afterwards
     * lets any posted layout finish.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent that a tap on the second section of the main screen sends. */
    private static Intent bajyaSection() {
        // Builds a new MainActivity on each call, so no test shares one with another.
        MainActivity main = start(MainActivity.class, null);
        RecyclerView grid = main.findViewById(R.id.section_recyclerview);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.section_image).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void sectionListsItsRecipesAndTapOpensRecipePage() {
        KeyDetails keyDetails = start(KeyDetails.class, bajyaSection());
        assertEquals("भज्या", ((Toolbar) keyDetails.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = keyDetails.findViewById(R.id.key_recyclerview);
        // The Bajya section has two recipes in the shipped data, and row 1 is "बटाटा भजी".
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("बटाटा भजी", ((TextView) row.findViewById(R.id.key_text)).getText().toString());

        row.findViewById(R.id.container).performClick();

        Intent intent = shadowOf(keyDetails).getNextStartedActivity();
        assertEquals(DescPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("बटाटा भजी", intent.getStringExtra("KEY_NAME"));
        assertEquals("बटाटे, बेसन, हळद, मीठ, तेल", intent.getStringExtra("KEY_ING"));
        assertEquals("चकत्या बेसनात बुडवून तळा.", intent.getStringExtra("KEY_PROC"));
        // KEY_IMAGE carries a drawable name, which DescPageActivity resolves with getIdentifier;
        // KEY_POS is the tapped row, 1.
        assertEquals("bb2", intent.getStringExtra("KEY_IMAGE"));
        assertEquals(1, intent.getIntExtra("KEY_POS", -1));
    }

    @Test
    public void recipePageShowsTextsAndFadesBarAsHeaderScrollsAway() {
        Intent intent = new Intent()
                .putExtra("KEY_NAME", "सोलकढी")
                .putExtra("KEY_ING", "नारळाचे दूध")
                .putExtra("KEY_PROC", "मिसळा.")
                .putExtra("KEY_IMAGE", "jj1");
        DescPageActivity page = start(DescPageActivity.class, intent);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals("सोलकढी", toolbar.getTitle());
        assertEquals("नारळाचे दूध", ((TextView) page.findViewById(R.id.txtIng)).getText().toString());
        assertEquals("मिसळा.", ((TextView) page.findViewById(R.id.txtProc)).getText().toString());
        ColorDrawable background = (ColorDrawable) toolbar.getBackground();
        // initViews sets the background's alpha to 0, so the toolbar starts transparent at scroll
        // 0.
        assertEquals(0, background.getAlpha());

        View header = page.findViewById(R.id.fab__header_container);
        // The same range onScrolled computes: header height minus toolbar height.
        int range = header.getHeight() - toolbar.getHeight();
        ((ObservableScrollView) page.findViewById(R.id.scroll_view)).scrollTo(0, range / 2);
        // Scrolling to range / 2 gives a ratio of 0.5, and (int)(0.5 * 255) is 127. For an odd
        // range, range / 2 rounds down and the ratio falls just under 0.5, so a delta of 1 is
        // allowed.
        assertEquals(127, background.getAlpha(), 1);
        // onScrolled offsets the header by -y - top, which puts its top at -y whatever offset it
        // had: from 0 at y = range / 2, the top becomes -range / 2.
        assertEquals(-range / 2, header.getTop());

        // RootLayout keeps the header where the scroll put it when it is laid out again.
        header.getParent().requestLayout();
        // Lets the requested layout pass run before the top is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-range / 2, header.getTop());

        ((ObservableScrollView) page.findViewById(R.id.scroll_view)).scrollTo(0, range + 20);
        // y = range + 20 is clamped to range, so the ratio is 1 and alpha is 255.
        assertEquals(255, background.getAlpha());
    }

    @Test
    public void webViewMadeInCodeReportsItsScrolls() {
        // Built with only a Context, as code outside any layout would build it.
        ObservableWebView web = new ObservableWebView(RuntimeEnvironment.getApplication());
        int[] scrolledTo = new int[1];
        // An array holds the result because a lambda can only capture effectively final locals.
        web.setOnScrollChangedCallback((x, y) -> scrolledTo[0] = y);
        web.scrollTo(0, 30);
        // Checked right after scrollTo, so the callback must run during that call.
        assertEquals(30, scrolledTo[0]);
    }
}
