package com.galmerel.malvanirecipes.dashboard.model;

/** One recipe section, e.g. Bajya. */
public class Section {
	private String title;

	public Section(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
