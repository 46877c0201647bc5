package android.support.v7.app;

import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the shrunk name of the support library's AppCompatActivity: hands each call on to
 * AppCompatActivity and its ActionBar.
 */
public class e extends AppCompatActivity {

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar. */
    public Bar g() {
        return new Bar(getSupportActionBar());
    }

    /** The ActionBar under its shrunk member names. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** setTitle. */
        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }

        /** setDisplayHomeAsUpEnabled. */
        public void b(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
