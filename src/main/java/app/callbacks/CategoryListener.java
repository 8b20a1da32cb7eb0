/*
 * Declares a setter that receives one of five content categories.
 */
package app.callbacks;

public interface CategoryListener {
    enum Category{
        JOBS,
        ARTICLES,
        ACTIVITIES,
        EVENTS,
        TUTORIALS
    }
    void setCategory(Category category);

}
