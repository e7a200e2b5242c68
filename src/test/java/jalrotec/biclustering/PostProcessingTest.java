/*
 * Tests post-processing of biclusterings: the overlap filter, the copying and in-place sorts by
 * pattern p-value, and the significance filter. Biclusters are either built by hand or found by
 * CCC_Biclustering in small discretized matrices made by CCC_BiclusteringTest.matrix. ids reads
 * bicluster IDs in list order, so comparing its results checks order as well as membership.
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PostProcessingTest
{
	private static int[] ids(Biclustering bic)
	{
		return bic.getBiclusters().stream().mapToInt(Bicluster::getID).toArray();
	}

	@Test
	public void overlapFilterKeepsABiclusterUnlessAKeptOneCoversMoreThanTheShareOfItsCells()
	{
		Biclustering bic = new Biclustering(new ArrayList<Bicluster>(Arrays.asList(
				new Bicluster(1, new int[]{0, 1, 2, 3}, new int[]{0, 1}),
				new Bicluster(2, new int[]{0, 1}, new int[]{0, 1}),          // ALL ITS CELLS IN 1
				new Bicluster(3, new int[]{2, 3, 4, 5}, new int[]{1, 2}),    // 2 x 1 OF ITS 8 CELLS IN 1
				new Bicluster(4, new int[]{4, 5, 6, 7}, new int[]{1, 2}),    // HALF ITS CELLS IN 3
				new Bicluster(5, new int[]{0, 1, 6, 7}, new int[]{1, 2}))));  // 1/4 IN 1, 1/4 IN 3
		// With share 0.25, 2 goes (4 of 4 cells in 1) and 4 goes (4 of 8 cells in 3). 3 stays
		// because 2 of its 8 cells in 1 is exactly 0.25, not more. 5 stays with 2 of 8 cells in 1,
		// although 4 of its cells lie in 4, so overlap with a removed bicluster does not count.
		PostProcessedBiclustering.filter_OVERLAPPING_ROWS_COLUMNS(bic, (float)0.25);
		assertEquals("[1, 3, 5]", Arrays.toString(ids(bic)));
	}

	@Test
	public void sortsAreAscendingAndStableAndNewSortLeavesItsArgument()
	{
		// P-VALUES OF ORDER 1: U {0,1,2} 189/256, UU {0,1} 11/16, D {2,3} 11/16
		CCC_Biclustering bic = new CCC_Biclustering(CCC_BiclusteringTest.matrix("UU", "UU", "UD", "DD"));
		bic.computeBiclusters(false);
		int[] found = ids(bic);
		// new_sort returns a sorted biclustering, and the next assertion checks that bic keeps the
		// order it was found in.
		BiclusteringInDiscretizedMatrix sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic, 1);
		assertEquals(Arrays.toString(found), Arrays.toString(ids(bic)));
		double previous = 0;
		for (Bicluster b : sorted.getBiclusters())
		{
			double p = ((CCC_Bicluster)b).getBiclusterPatternWithColumns_pValue(1);
			assertEquals(true, p >= previous);
			previous = p;
		}
		// The loop ends on the largest p-value, U over rows 0 to 2 at 189/256.
		assertEquals(189.0/256, previous, 1e-12);
		// THE TWO EQUAL P-VALUES KEEP THE ORDER THEY WERE FOUND IN
		int uu = bic.getBiclusters().stream().filter(b -> b.getNumberOfConditions() == 2).findFirst().get().getID();
		int d = bic.getBiclusters().stream().filter(b -> ((CCC_Bicluster)b).getBiclusterExpressionPattern().equals("D")).findFirst().get().getID();
		// UU and D tie at 11/16, so the sort being stable puts the one with the smaller ID first.
		assertEquals(Math.min(uu, d), sorted.getBiclusters().get(0).getID());
		// The in-place sort must give bic the same order as the sorted copy.
		PostProcessedBiclusteringInDiscretizedMatrix.sort_BiclusterPatternWithColumns_pValue_ASC(bic, 1);
		assertEquals(Arrays.toString(ids(sorted)), Arrays.toString(ids(bic)));
	}

	@Test
	public void bonferroniFilterKeepsTheBiclustersBelowTheThreshold()
	{
		String[] rows = new String[40];
		for (int i=0; i<rows.length; i++)
			rows[i] = (i < 2) ? "UUUUUUUUUU" : "DDDDDDDDDD";
		CCC_Biclustering bic = new CCC_Biclustering(CCC_BiclusteringTest.matrix(rows));
		bic.computeBiclusters(false);
		// One bicluster for the U rows and one for the D rows.
		assertEquals(2, bic.getNumberOfBiclusters());
		// At threshold 0.01 only the U bicluster stays.
		PostProcessedBiclusteringInDiscretizedMatrix.filter_CCC_Biclusters_TCBB(bic, (float)0.01, 0);
		assertEquals(1, bic.getNumberOfBiclusters());
		assertEquals("UUUUUUUUUU", ((CCC_Bicluster)bic.getSetOfBiclusters()[0]).getBiclusterExpressionPattern());
	}
}
