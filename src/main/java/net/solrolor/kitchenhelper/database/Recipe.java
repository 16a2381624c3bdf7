/*
 * Carries one recipe between the database code, the list adapter and the detail screen.
 * CookbookDatabase fills it through the setters. The ids are kept as text, for example recipeId
 * "12", because they are passed on as String extras. indexInType is the recipe's 1-based position
 * in the query result that built it, not a stored value.
 */
package net.solrolor.kitchenhelper.database;

public class Recipe {
    private String recipeId;
    private String typeId;
    private String indexInType;
    private String name;
    private String material;
    private String method;
    /**
     * imageResId holds the image resource id, or 0 when there is none. isFavorite holds the
     * is_favorite column, where 1 marks a favorite.
     */
    private int imageResId;
    private int isFavorite;

    public String getIndexInType() { // 返回的是当前类型下菜式的第几个，1,2,3, ...
        return indexInType;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMaterial() {
        return material;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIndexInType(String indexInType) {
        this.indexInType = indexInType;
    }

    public String getMethod() {
        return method;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getName() {
        return name;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setName(String name) {
        this.name = name;
    }
}
