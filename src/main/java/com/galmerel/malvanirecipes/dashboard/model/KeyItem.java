package com.galmerel.malvanirecipes.dashboard.model;

/** One row of the navigation drawer: a title and a drawable resource id. */
public class KeyItem {
	private String title;
	private int icon;

	public KeyItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
