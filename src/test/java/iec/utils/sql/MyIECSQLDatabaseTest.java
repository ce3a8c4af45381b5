/*
 * Exercises a table store keyed on one column through two subclasses that name the same database
 * file and table, the second one reading one more column. Rows are written field by field or as
 * whole arrays, then read, listed in sorted orders and deleted. The second test pins down which
 * writes and deletes are refused, and what reads give back for missing rows and columns.
 */
package iec.utils.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyIECSQLDatabaseTest {
	/** The first version of a table: key "id", columns name and rank. */
	static class Players extends MyIECSQLDatabase {
		Players() { super(RuntimeEnvironment.getApplication()); }
		public String getDatabaseName() { return "game.db"; }
		public String getTableName() { return "players"; }
		public String getMainProperty() { return "id"; }
		public int getSubPropertyCount() { return 2; }
		/**
		 * Three names for a count of two. Players never asks past index 1, so "note" only becomes
		 * a column once PlayersV2 raises the count to 3.
		 */
		public String getSubPropertyAt(int i) { return new String[] {"name", "rank", "note"}[i]; }
	}

	/** A later version of the same table with one more column. */
	static class PlayersV2 extends Players {
		public int getSubPropertyCount() { return 3; }
	}

	@Test
	public void storesReadsListsAndDeletesRows() {
		Players db = new Players();
		assertTrue(db.updateDatas("b", "name", "Bea"));
		// A whole-row write on an existing key replaces the single field written above, so the
		// name read back is "Bob", not "Bea".
		assertTrue(db.updateDatas("b", new String[] {"Bob", "2"}));
		assertTrue(db.updateDatas("a", new String[] {"amy", "3"}));
		assertTrue(db.updateDatas("c", new String[] {"Cid", "1"}));
		assertEquals("Bob", db.getDataByMainPrpt("b", "name"));
		// The names are "amy", "Bob" and "Cid", so the expected order a, b, c holds only if true
		// sorts ascending without regard to case. Ranks "3", "2", "1" under false sort downward,
		// which gives the same keys.
		assertEquals(Arrays.asList("a", "b", "c"), db.getAllId("name", true));
		assertEquals(Arrays.asList("a", "b", "c"), db.getAllId("rank", false));

		PlayersV2 v2 = new PlayersV2();
		// v2 opens the same database and table as db. Row b was written under two columns, so it
		// reads back with null for the new one.
		assertArrayEquals(new String[] {"Bob", "2", null}, v2.getDataByMainPrpt("b"));
		assertTrue(v2.updateDatas("b", "note", "new"));
		assertEquals("new", v2.getDataByMainPrpt("b", 2));

		assertTrue(v2.deleteDatas("a"));
		// This is still true although "x" has no row: a missing key does not fail the batch.
		assertTrue(v2.deleteDatas(new String[] {"b", "c", "x"}));
		assertEquals(Arrays.asList(), v2.getAllId());
		db.closeDB();
		v2.closeDB();
	}

	@Test
	public void emptyWritesAndAllNullRowsCountAsNothing() {
		Players db = new Players();
		assertFalse(db.updateDatas("k", "name", ""));
		assertFalse(db.updateDatas("k", "id", "x"));
		// The three refused writes above leave no row behind, which the null read below confirms.
		assertFalse(db.updateDatas("k", new String[] {null, ""}));
		assertNull(db.getDataByMainPrpt("k"));

		// An array shorter than the column count is accepted, and the remaining column stays
		// empty.
		assertTrue(db.updateDatas("k", new String[] {"NULL"}));
		// The whole-row read is expected to be null, even though reading the name column alone
		// gives "NULL" back.
		assertNull(db.getDataByMainPrpt("k"));
		assertEquals("NULL", db.getDataByMainPrpt("k", "name"));
		// Index 2 lies past this subclass's count of two, so it reads as null rather than reaching
		// "note".
		assertNull(db.getDataByMainPrpt("k", 2));

		assertFalse(db.deleteDatas("missing"));
		assertFalse(db.deleteDatas(new String[0]));
		assertFalse(db.deleteDatas((String[]) null));
		assertEquals(Arrays.asList("k"), db.getAllId());
		db.closeDB();
	}
}
