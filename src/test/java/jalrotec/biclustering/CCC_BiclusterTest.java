/*
 * Tests the p-value methods of CCC_Bicluster, CCC_Bicluster_SignChanges and
 * E_CCC_Bicluster_SignChanges on small matrices built with CCC_BiclusteringTest.matrix. Each test
 * places a bicluster by ID, genes, first and last column and pattern, then compares its p-value
 * with a binomial tail worked by hand. The tail has the bicluster's gene count as its lower bound,
 * and the matrix's row count as its trials.
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CCC_BiclusterTest
{
	private static final double DELTA = 1e-12;

	@Test
	public void pValuesOfAPatternUnderMarkovChainsOfOrderZeroAndOne()
	{
		DiscretizedExpressionMatrix dm = CCC_BiclusteringTest.matrix("UU", "UU", "UD", "DD");
		// Genes 0 and 1, columns 0 to 1, pattern UU: two genes, so every tail here is P(X >= 2)
		// over the four rows.
		CCC_Bicluster b = new CCC_Bicluster(1, new int[]{0, 1}, 0, 1, "UU".toCharArray(), dm);
		// ORDER 1: f(U) f(UU)/f(U) = 3/4 * 2/3 = 1/2, AND P(X >= 2) FOR X ~ B(4, 1/2) = 11/16
		assertEquals(11.0/16, b.getBiclusterPatternWithColumns_pValue(1), DELTA);
		// The correction multiplies by the 3^2 = 9 patterns of length two, and 9 * 11/16 = 99/16
		// is above 1, so the test expects it held at 1.
		assertEquals(1.0, b.getBiclusterPatternWithColumns_BonferroniCorrected_pValue(1), DELTA);
		// ORDER 0: 3/4 * 2/4 = 3/8
		assertEquals(1-Math.pow(5.0/8, 4)-4*(3.0/8)*Math.pow(5.0/8, 3), b.getBiclusterPatternWithColumns_pValue(0), DELTA);
		// WITHOUT COLUMNS, ORDER 0: U IS 5 OF THE 8 SYMBOLS
		double p = 25.0/64;
		// p is (5/8)^2, and the tail is taken as 1 - P(X = 0) - P(X = 1).
		assertEquals(1-Math.pow(1-p, 4)-4*p*Math.pow(1-p, 3), b.getBiclusterPattern_pValue(0), DELTA);
	}

	@Test
	public void tinyPValuesAreComputedDirectlyAndCorrectedByTheNumberOfPatterns()
	{
		// Two rows of U among 40 give U a frequency of 20/400 = 0.05, so the pattern's probability
		// is 0.05^10, near 1e-13.
		String[] rows = new String[40];
		for (int i=0; i<rows.length; i++)
			rows[i] = (i < 2) ? "UUUUUUUUUU" : "DDDDDDDDDD";
		CCC_Bicluster b = new CCC_Bicluster(1, new int[]{0, 1}, 0, 9, "UUUUUUUUUU".toCharArray(), CCC_BiclusteringTest.matrix(rows));
		double p = Math.pow(0.05, 10), expected = 0;
		for (int x=2; x<=40; x++)
		{
			double binomial = 1;
			// Builds C(40, x) as a running product of (40-x+k)/k, which stays exact in double for
			// these sizes.
			for (int k=1; k<=x; k++)
				binomial = binomial*(40-x+k)/k;
			expected += binomial*Math.pow(p, x)*Math.pow(1-p, 40-x);
		}
		// The values are too small for an absolute delta, so the ratio to the expected value is
		// compared with 1.
		assertEquals(1, b.getBiclusterPatternWithColumns_pValue(0)/expected, 1e-9);
		// Expects the correction factor 3^10, the number of patterns of length 10 over three
		// symbols.
		assertEquals(1, b.getBiclusterPatternWithColumns_BonferroniCorrected_pValue(0)/(expected*Math.pow(3, 10)), 1e-9);
	}

	@Test
	public void signChangesAddTheProbabilityOfTheMirroredPatternOnce()
	{
		CCC_Bicluster b = new CCC_Bicluster_SignChanges(1, new int[]{0, 1, 3}, 0, 1, "UU".toCharArray(),
				CCC_BiclusteringTest.matrix("UU", "UU", "UD", "DD"));
		// 3/8 FOR UU PLUS 1/8 FOR DD, AND P(X >= 3) FOR X ~ B(4, 1/2) = 5/16
		assertEquals(5.0/16, b.getBiclusterPatternWithColumns_pValue(0), DELTA);
		// NN IS ITS OWN SIGN CHANGE: 1/4 ONLY
		b = new CCC_Bicluster_SignChanges(1, new int[]{0, 1}, 0, 1, "NN".toCharArray(),
				CCC_BiclusteringTest.matrix("NN", "NN", "UD", "DU"));
		// N is half the symbols, so NN has probability 1/4, and P(X >= 2) for B(4, 1/4) is 1 -
		// 81/256 - 108/256 = 67/256.
		assertEquals(67.0/256, b.getBiclusterPatternWithColumns_pValue(0), DELTA);
	}

	@Test
	public void errorsAddEveryDistinctPatternWithinOneMismatchOfThePatternOrItsSignChange()
	{
		// EVERY PATTERN BUT NN IS WITHIN ONE MISMATCH OF UU OR DD: 1 - 1/4 * 2/4 = 7/8
		CCC_Bicluster b = new E_CCC_Bicluster_SignChanges(1, new int[]{1, 2}, 0, 1, "UU".toCharArray(),
				CCC_BiclusteringTest.matrix("NN", "UU", "UD", "DN"), 1);
		assertEquals(1-Math.pow(1.0/8, 4)-4*(7.0/8)*Math.pow(1.0/8, 3), b.getBiclusterPatternWithColumns_pValue(0), DELTA);
	}
}
