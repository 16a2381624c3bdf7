/*
 * Gives the rest of the app static access to one CookbookDatabase. Constructing a DatabaseManager
 * sets the static activity and database fields that every method uses, so one has to be
 * constructed before any static query is called. A later construction replaces both fields for all
 * callers.
 */
package net.solrolor.kitchenhelper.database;

import android.app.Activity;

import java.util.ArrayList;

import net.solrolor.kitchenhelper.utils.FileUtils;

public class DatabaseManager {
    public DatabaseManager(Activity activity) {
        DatabaseManager.activity = activity;
        database = new CookbookDatabase(activity);
    }

    static CookbookDatabase database = null;
    private static Activity activity;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList getRecipesByType(int typeId) {
        return database.getRecipesByType(typeId);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList searchRecipes(String keyword) {
        return database.searchRecipes(keyword);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList getFavorites() {
        return database.getFavorites();
    }

    public static Recipe getRecipeById(String id) {
        return database.getRecipeById(id);
    }

    public static int getRecipeCount() {
        return database.getRecipeCount();
    }

    /**
     * Copies through FileUtils using the activity from the most recent construction.
     */
    public void copyDatabase() {
        FileUtils.copyDatabase(activity);
    }

    public void updateFavorite(Recipe recipe) {
        database.updateFavorite(recipe);
    }
}
