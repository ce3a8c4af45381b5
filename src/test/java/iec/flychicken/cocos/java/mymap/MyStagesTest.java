/*
 * Checks the static stage tables of MyStages. Each stage is an array of int rows whose first value
 * is an obstacle type, stages 0 and 29 fall back to stage 1, and stage 28 is made from the rows of
 * three different stages. Row arrays are shared by reference, which lets stageOf find the stage a
 * row belongs to.
 */
package iec.flychicken.cocos.java.mymap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MyStagesTest {
	@Test
	public void aStageGivesItsRowsAndOutOfRangeGivesTheFirst() {
		assertArrayEquals(new int[] {1, 50}, MyStages.getStage(5)[0]);
		assertEquals(37, MyStages.getStage(5).length);
		assertArrayEquals(new int[] {2, 70, 70}, MyStages.getStage(1)[0]);
		// assertSame compares references, so stages 0 and 29 return stage 1's own row objects.
		assertSame(MyStages.getStage(1)[3], MyStages.getStage(0)[3]);
		assertSame(MyStages.getStage(1)[3], MyStages.getStage(29)[3]);
	}

	@Test
	public void everyRowNamesAnObstacleTypeThePlayingSceneBuilds() {
		for (int stage = 1; stage <= 27; stage++) {
			int[][] rows = MyStages.getStage(stage);
			for (int row = 0; row < rows.length; row++) {
				// The range 0 to 10 matches the eleven obstacle types built in the obstacles test.
				assertTrue("stage " + stage + " row " + row, rows[row][0] >= 0 && rows[row][0] <= 10);
			}
		}
	}

	@Test
	public void theUltimateStageJoinsThreeDifferentStages() {
		// The check runs twenty times so that any variation between calls is covered.
		for (int run = 0; run < 20; run++) {
			int[][] ultimate = MyStages.getStage(28);
			Set<Integer> stages = new LinkedHashSet<Integer>();
			List<int[]> rows = new ArrayList<int[]>();
			for (int[] row : ultimate) {
				rows.add(row);
				stages.add(stageOf(row));
			}
			assertEquals(3, stages.size());
			int size = 0;
			for (int stage : stages) {
				size += MyStages.getStage(stage).length;
			}
			// The row count must equal the lengths of the three found stages added together.
			assertEquals(size, ultimate.length);
		}
	}

	/** Rows are shared with the stage tables, so a row tells its stage. */
	private static int stageOf(int[] row) {
		for (int stage = 1; stage <= 27; stage++) {
			for (int[] r : MyStages.getStage(stage)) {
				// Rows are matched by reference with ==, and the lowest stage holding a row is the
				// one returned. A row found in none of stages 1 to 27 fails the test.
				if (r == row) {
					return stage;
				}
			}
		}
		throw new AssertionError("a row of no stage");
	}
}
