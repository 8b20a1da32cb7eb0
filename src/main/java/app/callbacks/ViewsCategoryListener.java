/*
 * Adds nothing to CategoryListener and only gives that contract another type name.
 */
package app.callbacks;

public interface ViewsCategoryListener extends CategoryListener{

}
