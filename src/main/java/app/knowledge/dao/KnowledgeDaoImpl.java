/*
 * Implements the knowledge query against a Room database. It runs one SQL statement, resolves five
 * column indexes and maps each cursor row into a Knowledge object. The SQL text and the column
 * names come from decode calls rather than literals, and the statement is acquired with zero bind
 * arguments. The cursor and the pooled statement are both released in a finally block, so they are
 * freed whether the mapping succeeds or throws.
 */
package app.knowledge.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.crypto.text.StringDecryptKt;

import com.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KnowledgeDaoImpl implements KnowledgeDao {
  /**
   * Database handle supplied by the caller; the query runs against it.
   */
  private final RoomDatabase __db;

  public KnowledgeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Knowledge> getAllKnowledge() {
    StringDecoder.decode(new byte[] { }, 193);
    final String _sql = StringDecoder.decode(new byte[] { }, 40);
    // Takes a pooled query object with no bind arguments; it is handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the caller is inside a suspending Room transaction, where this blocking read
    // must not run.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (false) and with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop; a column missing from the result throws here
      // instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] { }, 6));
      final int _cursorIndexOfFirstText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { }, 228));
      final int _cursorIndexOfSecondText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { }, 154));
      final int _cursorIndexOfThirdText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { }, 180));
      final int _cursorIndexOfFourthText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] { }, 35));
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<Knowledge> _result = new ArrayList<Knowledge>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Knowledge _item;
        final int _tmpId;
        // The id is read as a primitive int with no null check, unlike the four text columns
        // below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFirstText;
        // Each text column is checked for SQL NULL first, so a NULL cell maps explicitly to a null
        // field.
        if (_cursor.isNull(_cursorIndexOfFirstText)) {
          _tmpFirstText = null;
        } else {
          _tmpFirstText = _cursor.getString(_cursorIndexOfFirstText);
        }
        final String _tmpSecondText;
        if (_cursor.isNull(_cursorIndexOfSecondText)) {
          _tmpSecondText = null;
        } else {
          _tmpSecondText = _cursor.getString(_cursorIndexOfSecondText);
        }
        final String _tmpThirdText;
        if (_cursor.isNull(_cursorIndexOfThirdText)) {
          _tmpThirdText = null;
        } else {
          _tmpThirdText = _cursor.getString(_cursorIndexOfThirdText);
        }
        final String _tmpFourthText;
        if (_cursor.isNull(_cursorIndexOfFourthText)) {
          _tmpFourthText = null;
        } else {
          _tmpFourthText = _cursor.getString(_cursorIndexOfFourthText);
        }
        // Arguments go in the order the indexes were resolved: id, then the first to fourth text.
        _item = new Knowledge(_tmpId,_tmpFirstText,_tmpSecondText,_tmpThirdText,_tmpFourthText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception from the mapping loop; the cursor is closed
      // before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
