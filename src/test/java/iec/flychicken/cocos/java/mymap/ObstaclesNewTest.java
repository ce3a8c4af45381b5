/*
 * Builds eleven obstacle types, where types 9 and 10 are spiders, and a stage with a single row of
 * type 10. With a random start offset, each reset and logic step places a spider whose startOffY
 * must fall in (-280, -140]. Across twenty runs, more than one depth must appear.
 */
package iec.flychicken.cocos.java.mymap;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.d2.Layer;

@RunWith(RobolectricTestRunner.class)
public class ObstaclesNewTest {
	@Test
	public void aSwingingSpiderStartsAtARandomDepthFromTheSameRangeAsAFallingOne() {
		List<ObstacleDatas> types = new ArrayList<ObstacleDatas>();
		for (int type = 0; type <= 10; type++) {
			ObstacleDatas data = new ObstacleDatas(type, "animates/still.cce", new float[] {-10, -10, 10, -10, 0, 10});
			data.setSpider(type >= 9);
			data.setAnchor(0, 1);
			types.add(data);
		}
		// The single row names type 10, so the last element placed is always a spider.
		ObstaclesNew obstacles = new ObstaclesNew(types, new int[][] {{10, 50}}, Layer.create());
		obstacles.setRandomStartOff(true);
		Set<Float> depths = new HashSet<Float>();
		for (int run = 0; run < 20; run++) {
			obstacles.reset();
			obstacles.logicRun();
			ObstacleElementNew spider = obstacles.elementsData.get(obstacles.elementsData.size() - 1);
			assertTrue(spider.startOffY <= -140 && spider.startOffY > -280);
			depths.add(spider.startOffY);
		}
		assertTrue(depths.size() > 1);
	}
}
