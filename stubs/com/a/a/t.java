package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Stand-in for the shrunk name of Picasso: hands each call on to Picasso 2.5.2. */
public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** load. */
    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    /** Picasso's RequestCreator under its shrunk member names. */
    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** placeholder. */
        public Request a(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        /** into. */
        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
