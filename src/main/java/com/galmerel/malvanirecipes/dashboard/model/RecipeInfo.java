/*
 * Mutable holder for one recipe's name, ingredients, description and type id, filled through its
 * setters.
 */
package com.galmerel.malvanirecipes.dashboard.model;

/** One row of Main_recipe. */
public class RecipeInfo {
	/**
	 * Every field stays null until its setter runs.
	 */
	private String name;
	private String ingredients;
	private String description;
	/**
	 * Kept as a String, not a number.
	 */
	private String typeId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIngredients() {
		return ingredients;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
