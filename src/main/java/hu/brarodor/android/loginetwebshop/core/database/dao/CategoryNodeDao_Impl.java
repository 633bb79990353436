/*
 * Maps CoreCategoryNode objects to and from rows of the category node table. Writes go through
 * Room adapters or shared statements, each wrapped in its own transaction. Reads bind the id,
 * locate columns by name once, and rebuild each node through its eight-argument constructor. The
 * two converter fields turn the children list and the parent node into text stored inside the row
 * and back, so the parent is read from that text rather than looked up through parentId.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.CategoryNodeListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.CategoryNodeTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for CoreCategoryNode rows. The categoryId property is stored in the `name`
 * column, which is the primary key, so the DAO's `name = :categoryId` queries match the node id.
 * Children and parent are stored as Gson JSON text through their converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryNodeDao_Impl implements CategoryNodeDao {
  // Every method routes its transactions and queries through this database handle.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: inserting a node whose id already has a row replaces that row, so insert
  // also works as an upsert.
  private final EntityInsertionAdapter<CoreCategoryNode> __insertionAdapterOfCoreCategoryNode;

  // Matches rows by the name key alone, so only the node's id decides which row is deleted.
  private final EntityDeletionOrUpdateAdapter<CoreCategoryNode> __deletionAdapterOfCoreCategoryNode;

  private final EntityDeletionOrUpdateAdapter<CoreCategoryNode> __updateAdapterOfCoreCategoryNode;

  // Shared statements are compiled once and lent out with acquire and release, so each call must
  // release the statement it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryNode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryNodes;

  // Both converters are created with this DAO and used for binding writes and for reading rows.
  private final CategoryNodeListTypeConverter __categoryNodeListTypeConverter = new CategoryNodeListTypeConverter();

  private final CategoryNodeTypeConverter __categoryNodeTypeConverter = new CategoryNodeTypeConverter();

  public CategoryNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter numbers 1 to 8 follow the column list in createQuery; changing that list means
    // renumbering every bind.
    this.__insertionAdapterOfCoreCategoryNode = new EntityInsertionAdapter<CoreCategoryNode>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoreCategoryNode` (`name`,`categoryName`,`imageUrl`,`numberOfItems`,`isComparable`,`children`,`parent`,`parentId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCategoryNode value) {
        // A null id is bound as NULL, which the NOT NULL name column rejects, so such a node
        // cannot be inserted.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // getNumberOfItems is widened to a long for bindLong.
        stmt.bindLong(4, value.getNumberOfItems());
        final int _tmp;
        // The boolean is stored as 1 or 0; reads turn any non-zero value back into true.
        _tmp = value.isComparable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Whatever text the converter returns is stored; a null result becomes SQL NULL.
        final String _tmp_1 = __categoryNodeListTypeConverter.categoryNodeListToString(value.getChildren());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // The parent node goes through its own converter, separate from the plain parentId column
        // written next.
        final String _tmp_2 = __categoryNodeTypeConverter.categoryNodeToString(value.getParent());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
      }
    };
    // Only parameter 1, the id, is bound; the node's other fields are ignored.
    this.__deletionAdapterOfCoreCategoryNode = new EntityDeletionOrUpdateAdapter<CoreCategoryNode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoreCategoryNode` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCategoryNode value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    // Parameters 1 and 9 both come from getCategoryId, so the key is rewritten with its own value.
    // Example: a node with id A and a changed name updates row A; if no row A exists nothing is
    // written, since UPDATE does not insert.
    this.__updateAdapterOfCoreCategoryNode = new EntityDeletionOrUpdateAdapter<CoreCategoryNode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CoreCategoryNode` SET `name` = ?,`categoryName` = ?,`imageUrl` = ?,`numberOfItems` = ?,`isComparable` = ?,`children` = ?,`parent` = ?,`parentId` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCategoryNode value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        stmt.bindLong(4, value.getNumberOfItems());
        final int _tmp;
        _tmp = value.isComparable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final String _tmp_1 = __categoryNodeListTypeConverter.categoryNodeListToString(value.getChildren());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __categoryNodeTypeConverter.categoryNodeToString(value.getParent());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
      }
    };
    // The lower-case coreCategoryNode still names the CoreCategoryNode table because SQLite table
    // names ignore case.
    this.__preparedStmtOfDeleteCategoryNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coreCategoryNode WHERE name = ?";
        return _query;
      }
    };
    // No WHERE clause: executing it empties the table.
    this.__preparedStmtOfDeleteCategoryNodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coreCategoryNode";
        return _query;
      }
    };
  }

  // Each write checks it is not inside a suspending transaction, then runs in its own transaction;
  // if the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insertCategoryNode(final CoreCategoryNode categoryNode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreCategoryNode.insert(categoryNode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so a failure part way leaves none of the nodes written;
  // two nodes with the same id end with the later one stored, because each insert replaces the
  // row.
  @Override
  public void insertCategoryNodes(final List<CoreCategoryNode> categoryNodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreCategoryNode.insert(categoryNodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the node's id; a node with no stored row changes nothing.
  @Override
  public void deleteCategoryNode(final CoreCategoryNode categoryNode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCoreCategoryNode.handle(categoryNode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update adapter above; the row is matched by the node's current id.
  @Override
  public void updateCategoryNode(final CoreCategoryNode categoryNode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoreCategoryNode.handle(categoryNode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in finally after it ends, so it
  // is returned even when the delete fails. A null id binds NULL, and name = NULL matches no row,
  // so nothing is deleted.
  @Override
  public void deleteCategoryNode(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryNode.acquire();
    int _argIndex = 1;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryNode.release(_stmt);
    }
  }

  // Empties the table through its shared statement, with the same transaction and release steps as
  // the single delete.
  @Override
  public void deleteCategoryNodes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryNodes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryNodes.release(_stmt);
    }
  }

  // Binds the id as the query's single argument and reads at most one row, since name is the
  // primary key. No matching row, including for a null id, gives null instead of an exception.
  @Override
  public CoreCategoryNode getCategoryNode(final String categoryId) {
    final String _sql = "SELECT * FROM coreCategoryNode WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on this database with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before reading; a missing column throws here
      // rather than filling the wrong fields.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfNumberOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfItems");
      final int _cursorIndexOfIsComparable = CursorUtil.getColumnIndexOrThrow(_cursor, "isComparable");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final CoreCategoryNode _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final int _tmpNumberOfItems;
        _tmpNumberOfItems = _cursor.getInt(_cursorIndexOfNumberOfItems);
        final boolean _tmpIsComparable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComparable);
        // Any non-zero stored value reads as true, matching the 1 or 0 the adapters write.
        _tmpIsComparable = _tmp != 0;
        final ArrayList<CoreCategoryNode> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        // A NULL children column reaches the converter as null, so the converter decides what an
        // absent list becomes.
        _tmpChildren = __categoryNodeListTypeConverter.stringToCategoryNodeList(_tmp_1);
        final CoreCategoryNode _tmpParent;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParent);
        }
        // The parent comes from the text stored in this row, not from a lookup of parentId.
        _tmpParent = __categoryNodeTypeConverter.stringCategoryNode(_tmp_2);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        // Arguments follow the constructor order: id, name, image, count, comparable flag,
        // children, parent, parentId.
        _result = new CoreCategoryNode(_tmpCategoryId,_tmpCategoryName,_tmpImageUrl,_tmpNumberOfItems,_tmpIsComparable,_tmpChildren,_tmpParent,_tmpParentId);
      } else {
        _result = null;
      }
      // The result is returned before finally runs, and finally closes the cursor and releases the
      // pooled query on every path.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row with no ORDER BY, so list order is whatever SQLite returns; an empty table
  // yields an empty list, not null.
  @Override
  public List<CoreCategoryNode> getCategoryNodes() {
    final String _sql = "SELECT * FROM coreCategoryNode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfNumberOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfItems");
      final int _cursorIndexOfIsComparable = CursorUtil.getColumnIndexOrThrow(_cursor, "isComparable");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // getCount presizes the list to the number of rows.
      final List<CoreCategoryNode> _result = new ArrayList<CoreCategoryNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreCategoryNode _item;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final int _tmpNumberOfItems;
        _tmpNumberOfItems = _cursor.getInt(_cursorIndexOfNumberOfItems);
        final boolean _tmpIsComparable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComparable);
        _tmpIsComparable = _tmp != 0;
        final ArrayList<CoreCategoryNode> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        _tmpChildren = __categoryNodeListTypeConverter.stringToCategoryNodeList(_tmp_1);
        final CoreCategoryNode _tmpParent;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParent);
        }
        _tmpParent = __categoryNodeTypeConverter.stringCategoryNode(_tmp_2);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new CoreCategoryNode(_tmpCategoryId,_tmpCategoryName,_tmpImageUrl,_tmpNumberOfItems,_tmpIsComparable,_tmpChildren,_tmpParent,_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO builds both converters itself, and the list of converters the database must supply
  // for it is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
