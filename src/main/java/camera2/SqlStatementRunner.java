package camera2;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Runs a SQL statement and then deletes events with too many attempts. The same string also
 * serves as the separator when joining values.
 */
public final class SqlStatementRunner implements g8.m_2.a_2 {
  public final String statement;

  /**
   * This constructor rejects null. The two-argument form stores the statement unchecked.
   */
  public SqlStatementRunner(String statement) {
    Objects.requireNonNull(statement);
    this.statement = statement;
  }

  public SqlStatementRunner(String statement, int unusedFlag) {
    this.statement = statement;
  }

  @Override
  public final Object apply(Object input) {
    SQLiteDatabase database = (SQLiteDatabase) input;
    x7.b_2 encoding = g8.m_2.e;

    // The statement runs first. Events with 16 or more attempts are then deleted on every call,
    // whatever the statement did. Returns null.
    database.compileStatement(statement).execute();
    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

    return null;
  }

  /**
   * Appends {@code values} to {@code builder}, separated by {@link #statement}.
   *
   * @param builder The StringBuilder to append to. Must not be null.
   * @param values values to append. Must not be null and must not contain null.
   */
  public final void appendJoined(final StringBuilder builder, final AbstractCollection<?> values) {
    // The separator goes only between elements: a, b, c with "," gives "a,b,c". Empty input
    // appends nothing. A null element throws after earlier elements are already appended.
    Iterator<?> iterator = values.iterator();
    try {
      if (iterator.hasNext()) {
        Object obj = Objects.requireNonNull(iterator.next());
        ((Appendable) builder).append(obj instanceof CharSequence ? (CharSequence) obj : obj.toString());
        while (iterator.hasNext()) {
          ((Appendable) builder).append(statement);
          obj = Objects.requireNonNull(iterator.next());
          ((Appendable) builder).append(obj instanceof CharSequence ? (CharSequence) obj : obj.toString());
        }
      }
    } catch (IOException e10) {
      // StringBuilder never throws IOException, so this only satisfies the Appendable signature.
      throw new AssertionError(e10);
    }
  }
}
