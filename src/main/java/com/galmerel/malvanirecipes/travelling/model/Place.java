/*
 * Plain holder for one coast place: the name of its drawable, its display name and a description,
 * all set through setters.
 */
package com.galmerel.malvanirecipes.travelling.model;

/**
 * One place on the coast. image is the name of its drawable.
 */
public class Place {
    /**
     * PlaceAdapter resolves this name with getIdentifier to find the picture.
     */
    private String image;
    private String name;
    private String description;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
