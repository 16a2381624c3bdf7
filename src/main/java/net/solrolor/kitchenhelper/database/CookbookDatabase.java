/*
 * Reads and writes recipes in the SQLite table cookbook and turns each row into a Recipe. Each
 * query method gets its connection from DatabaseHelper.getWritableDatabase and walks the cursor
 * from the first row, building Recipes from fixed column positions. It numbers them 1, 2, 3 in
 * cursor order as indexInType, then closes the cursor and the database before returning. Because
 * the database is closed after every call, the next call reopens it through the helper. Picture
 * ids come from res/raw entries named recipe_<id>.
 */
package net.solrolor.kitchenhelper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CookbookDatabase extends DatabaseHelper {

    private Context context = null;
    public static String encoding = "UTF-8"; // 编码类型
    /**
     * String array of table name
     */
    String tables[] = {"cookbook"};

    public CookbookDatabase(Context context) {
        // Version 1 is handed to the helper, so onCreate runs only for a database file whose
        // stored version is 0.
        super(context, "cookbook.db", null, 1);
        this.context = context;
    }

    /**
     * Create database table
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql("cookbook"));
    }

    /**
     * Create table sql
     *
     * @param name table name
     */
    private String createTableSql(String name) {
        // The column order fixes the cursor positions every reader uses: _id 0, type_id 1,
        // index_in_type 2, name 3, material 4, method 5, is_favorite 6.
        return "CREATE TABLE " + name + " (_id INTEGER primary key autoincrement, " + " type_id text, "
                + " index_in_type text, " + " name text, " + " material text, " + " method text, " + " is_favorite int)";
    }

    /**
     * The helper calls this only when the stored version is neither 0 nor 1; the schema and data
     * are then left as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DO NOTHING
    }

    // 根据菜谱 id 获取 res/raw 中的图片资源 id
    private int getRecipeImageId(String recipeId) {
        // For recipeId "12" the looked-up name is recipe_12; getIdentifier returns 0 when no such
        // raw resource exists, and that 0 is stored in the Recipe.
        return context.getResources().getIdentifier("recipe_" + recipeId, "raw", context.getPackageName());
    }

    // 从数据库中按类型查找，移动游标的方式查找，返回完整的结果
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList getRecipesByType(int typeId) {
        ArrayList recipesList = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();

        // 创建和执行 Sql 语句
        String sql = "select * from cookbook where TYPE_ID = " + typeId;
        // With typeId 3 the statement reads select * from cookbook where TYPE_ID = 3. Column names
        // are case-insensitive in SQLite, and the text affinity of type_id turns 3 into '3' for
        // the comparison, so a stored '3' matches.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        // 移到第一行
        cursor.moveToFirst();

        // The stored index_in_type column is not read. Rows are renumbered from 1 in cursor order,
        // so the third row returned gets "3".
        int index = 1;
        while (!cursor.isAfterLast()) {
            Recipe recipe = new Recipe();
            // _id is read as an int and turned into text, the form Recipe and the Bundle extras
            // carry.
            String recipeId = String.valueOf(cursor.getInt(0));
            recipe.setRecipeId(recipeId);
            recipe.setTypeId(cursor.getString(1));
            recipe.setIndexInType("" + index);
            recipe.setName(cursor.getString(3));
            recipe.setMaterial(cursor.getString(4));
            recipe.setMethod(cursor.getString(5));
            // imageResId comes from the raw resources, not a column; the is_favorite column goes
            // to isFavorite.
            recipe.setImageResId(getRecipeImageId(recipeId));
            recipe.setIsFavorite(cursor.getInt(6));

            recipesList.add(recipe);

            // 下移一行
            cursor.moveToNext();
            index++;
        }
        // 千万注意，每次使用后，都应该及时的关掉游标
        cursor.close();
        // This closes the connection the helper cached, so the next getWritableDatabase call opens
        // a new one.
        db.close();

        return recipesList;
    }

    // 执行数据库更新操作
    public void updateFavorite(Recipe recipe) {
        // 数据库实例对象
        SQLiteDatabase db = this.getWritableDatabase();
        // 需要获得数据库中的内容值
        ContentValues values = new ContentValues();
        // 设置需要变动更新的内容
        values.put("is_favorite", recipe.getIsFavorite());

        // 要查询的结果以游标的形式缓存
        Cursor cursor = null;
        // 遍历(循环)更新表(多个)
        for (int i = 0; i < tables.length; i++) {
            // Finds the row whose _id equals the recipe id; id "12" gives the selection _id=12.
            cursor = db.query(true, tables[i], null, "_id=" + recipe.getRecipeId(), null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            // 移到第一行
            cursor.moveToFirst();
            // Each matched row triggers one update keyed by the same _id. Since _id is the primary
            // key, at most one row matches and the update runs at most once per table. With no
            // match nothing is written and no error is raised.
            while (!cursor.isAfterLast()) {
                db.update(tables[i], // table
                        values, // ContentValues implements a map from String name to
                        "_id=?", new String[]{"" + recipe.getRecipeId()});
                cursor.moveToNext();
            }
        }
        // tables holds one name, so the cursor closed here is the only one opened.
        cursor.close();
        db.close();

    }


    /**
     * 获取所有已收藏的菜谱
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList getFavorites() {
        ArrayList recipes = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        // 要查询的结果以游标的形式缓存
        Cursor cursor = null;
        // Declared outside the table loop, so the numbering carries on across tables instead of
        // restarting.
        int index = 1;

        for (int j = 0; j < tables.length; j++) {
            // Only rows whose is_favorite is exactly 1 are returned; rows holding 0 or any other
            // value are left out.
            cursor = db.query(true, // distinct
                    tables[j], // table
                    null, "is_favorite=1", // selection
                    null, // selection args 按某个类别查询
                    null, // group by
                    null, // having
                    null, // order
                    null);
            // 需要先定位才可以获取到记录条数
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            // 移到第一行
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Recipe recipe = new Recipe();
                String recipeId = String.valueOf(cursor.getInt(0));
                recipe.setRecipeId(recipeId);
                recipe.setTypeId(cursor.getString(1));
                recipe.setIndexInType("" + index);
                recipe.setName(cursor.getString(3));
                recipe.setMaterial(cursor.getString(4));
                recipe.setMethod(cursor.getString(5));
                recipe.setIsFavorite(cursor.getInt(6));
                recipe.setImageResId(getRecipeImageId(recipeId));
                recipes.add(recipe);
                // 下移一行
                cursor.moveToNext();
                index++;
            }
        }
        // 千万注意，每次使用后，都应该及时的关掉游标
        cursor.close();
        db.close();
        return recipes;
    }

    /**
     * 从数据库中根据 id 参数获取数据
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Recipe getRecipeById(String id) {
        // Created before the query, so when no row has this id the method returns a Recipe whose
        // strings are null and whose ints are 0.
        Recipe recipe = new Recipe();
        SQLiteDatabase db = this.getWritableDatabase();

        // 创建和执行 Sql 语句
        String sql = "select * from cookbook where _id = " + id;

        // The id is pasted in as a bare number: "7" gives select * from cookbook where _id = 7.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        // 移到第一行
        cursor.moveToFirst();

        // Since _id is unique the loop runs at most once, so a found recipe always gets
        // indexInType "1".
        int index = 1;
        while (!cursor.isAfterLast()) {
            String recipeId = String.valueOf(cursor.getInt(0));
            recipe.setRecipeId(recipeId);
            recipe.setTypeId(cursor.getString(1));
            recipe.setIndexInType("" + index);
            recipe.setName(cursor.getString(3));
            recipe.setMaterial(cursor.getString(4));
            recipe.setMethod(cursor.getString(5));
            recipe.setImageResId(getRecipeImageId(recipeId));
            recipe.setIsFavorite(cursor.getInt(6));
            // 下移一行
            cursor.moveToNext();
            index++;
        }
        // 千万注意，每次使用后，都应该及时的关掉游标
        cursor.close();
        db.close();
        return recipe;
    }

    /**
     * 查询菜式数量
     */
    public int getRecipeCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        int recipeCount = 0;

        // 创建和执行 Sql 语句
        String sql = "select count(*) from cookbook";
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) always yields one row, so an empty table reads as 0.
        if (cursor.moveToFirst()) {
            recipeCount = cursor.getInt(0);
        }
        // 千万注意，每次使用后，都应该及时的关掉游标
        cursor.close();
        db.close();
        return recipeCount;
    }

    /**
     * 关键字搜索
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList searchRecipes(String keyword) {
        ArrayList recipes = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectKeyword = null;
        try {
            // 把 String 转成字节数组后再按 UTF-8 转回
            selectKeyword = new String(keyword.getBytes(),
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 关键字通过参数传递，避免 SQL 注入
        String select = "name like ? OR material like ?";
        // For keyword "egg" the pattern is %egg%, which matches any name or material containing
        // egg. SQLite's LIKE ignores case for ASCII letters, so "Egg" matches too.
        String pattern = "%" + selectKeyword + "%";
        // 要查询的结果以游标的形式缓存
        Cursor cursor = null;

        // distinct is set, but every row carries its unique _id, so no row is dropped by it.
        cursor = db.query(true, // distinct
                "cookbook", // table
                null, // columns
                select, // selection
                new String[]{pattern, pattern}, // selection args
                null, // group by
                null, // having
                null, // order
                null);
        // 需要先定位才可以获取到记录条数
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        // 移到第一行
        cursor.moveToFirst();
        // Hits are numbered from 1 in the order the query returns them.
        int index = 1;
        while (!cursor.isAfterLast()) {
            Recipe recipe = new Recipe();
            String recipeId = String.valueOf(cursor.getInt(0));
            recipe.setRecipeId(recipeId);
            recipe.setTypeId(cursor.getString(1));
            recipe.setIndexInType("" + index);
            recipe.setName(cursor.getString(3));
            recipe.setMaterial(cursor.getString(4));
            recipe.setMethod(cursor.getString(5));
            recipe.setIsFavorite(cursor.getInt(6));
            recipe.setImageResId(getRecipeImageId(recipeId));
            recipes.add(recipe);
            // 下移一行
            cursor.moveToNext();
            index++;
        }
        // 千万注意，要关掉游标
        cursor.close();
        db.close();
        return recipes;
    }
}
