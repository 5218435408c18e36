package photoeditor.collage.maker.model;

/**
 * One cross-promoted app. The app list fills name, url, logo, description and rating; the promo
 * row on the home screen fills name, link and image.
 */
public class AppsModel {
    public String name;
    public String url;
    public String logo;
    public String description;
    public double rating;
    public String link;
    public String image;

    public AppsModel() {
    }

    public AppsModel(String name, String url, String logo, String description, double rating) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.description = description;
        this.rating = rating;
    }
}
