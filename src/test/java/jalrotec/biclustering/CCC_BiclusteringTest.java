/*
 * Checks three miners on hand-made matrices and on 600 random ones that are compared with an
 * exhaustive search: CCC_Biclustering, its sign-change variant, and the sign-change variant
 * allowing one error. matrix() turns rows of D, N and U into a DiscretizedExpressionMatrix. mine()
 * runs one miner and reduces each bicluster to a genes|first|last|pattern string. bruteForce()
 * lists every column range and pattern, gathers the rows matching each, and keeps the groups that
 * no other group contains.
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class CCC_BiclusteringTest
{
	private static final char[] DNU = {'D', 'N', 'U'};

	static DiscretizedExpressionMatrix matrix(String... rows)
	{
		char[][] symbols = new char[rows.length][];
		for (int i=0; i<rows.length; i++)
			symbols[i] = rows[i].toCharArray();
		// The expression values are all zero, sized by the row count and the first row's length.
		return new DiscretizedExpressionMatrix(new ExpressionMatrix(new float[rows.length][symbols[0].length], null, null, null),
				symbols, DNU, false);
	}

	/** Each bicluster as genes|first column|last column|pattern. */
	private static List<String> found(Biclustering bic)
	{
		List<String> found = new ArrayList<String>();
		for (Bicluster b : bic.getBiclusters())
		{
			CCC_Bicluster c = (CCC_Bicluster)b;
			// Arrays.toString gives the same "[0, 1]" form as List.toString in bruteForce, so both
			// sides can be compared as strings.
			found.add(Arrays.toString(c.getGenes())+"|"+c.getFirstColumn()+"|"+c.getLastColumn()+"|"+c.getBiclusterExpressionPattern());
		}
		return found;
	}

	private static Set<String> mine(int kind, DiscretizedExpressionMatrix dm)
	{
		Biclustering bic;
		if (kind == 0)
		{
			CCC_Biclustering b = new CCC_Biclustering(dm);
			b.computeBiclusters(false);
			bic = b;
		}
		else if (kind == 1)
		{
			CCC_Biclustering_SignChanges b = new CCC_Biclustering_SignChanges(dm);
			b.computeBiclusters(false);
			bic = b;
		}
		else
		{
			E_CCC_Biclustering_SignChanges b = new E_CCC_Biclustering_SignChanges(dm, 1);
			b.computeBiclusters(false);
			bic = b;
		}
		List<String> found = found(bic);
		// IDs must run 1, 2, 3 and so on, in list order.
		for (int k=0; k<found.size(); k++)
			assertEquals(k+1, bic.getBiclusters().get(k).getID());
		// A TreeSet makes the comparison independent of the order of the biclusters.
		return new TreeSet<String>(found);
	}

	@Test
	public void maximalCCCBiclustersOfAHandMadeMatrix()
	{
		// U IN COLUMN 1 OF ROWS 0 AND 1 EXTENDS LEFT TO UU, SO IT IS NOT MAXIMAL
		DiscretizedExpressionMatrix dm = matrix("UU", "UU", "UD", "DD");
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 1, 2]|0|0|U", "[0, 1]|0|1|UU", "[2, 3]|1|1|D")), mine(0, dm));
	}

	@Test
	public void maximalCCCBiclustersWithSignChangesOfAHandMadeMatrix()
	{
		// ROW 2 SHOWS THE SIGN CHANGE OF UDU, ROW 4 THAT OF NUN; N IN COLUMN 0 OF ROWS 3 AND 4 IS
		// ITS OWN SIGN CHANGE AND EXTENDS TO THE RIGHT BY U OR D ALIKE, SO IT IS NOT MAXIMAL
		DiscretizedExpressionMatrix dm = matrix("UDU", "UDU", "DUD", "NUN", "NDN");
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 1, 2]|0|2|DUD", "[3, 4]|0|2|NDN", "[0, 1, 2, 3, 4]|1|1|D")), mine(1, dm));
	}

	@Test
	public void maximalECCCBiclustersWithSignChangesOfAHandMadeMatrix()
	{
		// ROW 1 IS ONE MISMATCH FROM UUUU, ROW 2 ONE FROM ITS SIGN CHANGE DDDD
		DiscretizedExpressionMatrix dm = matrix("UUUU", "UNUU", "DDDN");
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 1, 2]|0|3|DDDD")), mine(2, dm));
	}

	@Test
	public void everyKindFindsExactlyTheMaximalBiclustersOfRandomMatrices()
	{
		// A fixed seed keeps every trial reproducible.
		Random random = new Random(5);
		for (int trial=0; trial<600; trial++)
		{
			// Kinds cycle 0, 1, 2 by trial; rows range from 2 to 10 and columns from 1 to 5.
			int kind = trial%3, rows = 2+random.nextInt(9), columns = 1+random.nextInt(5);
			String[] m = new String[rows];
			for (int i=0; i<rows; i++)
			{
				StringBuilder row = new StringBuilder();
				// About half the rows use only D and N, which makes repeated rows, and so larger
				// biclusters, more frequent.
				int symbols = random.nextBoolean() ? 3 : 2;
				for (int j=0; j<columns; j++)
					row.append(DNU[random.nextInt(symbols)]);
				m[i] = row.toString();
			}
			Set<String> expected = bruteForce(m, kind > 0, kind == 2 ? 1 : 0);
			Set<String> found = new TreeSet<String>();
			// The pattern after the last '|' is dropped, since bruteForce keys only on genes and
			// columns.
			for (String b : mine(kind, matrix(m)))
				found.add(b.substring(0, b.lastIndexOf('|')));
			assertEquals(Arrays.toString(m)+" kind "+kind, expected, found);
		}
	}

	/** Every (genes, columns) of at least two genes that no other one contains. */
	private static Set<String> bruteForce(String[] m, boolean signChanges, int errors)
	{
		List<int[]> candidates = new ArrayList<int[]>();
		List<List<Integer>> genes = new ArrayList<List<Integer>>();
		Set<String> seen = new TreeSet<String>();
		int columns = m[0].length();
		for (int first=0; first<columns; first++)
			for (int last=first; last<columns; last++)
				for (int code=0; code<Math.pow(3, last-first+1); code++)
				{
					List<Integer> g = new ArrayList<Integer>();
					for (int i=0; i<m.length; i++)
					{
						int mismatches = 0, signChangeMismatches = 0;
						for (int j=first, c=code; j<=last; j++, c/=3)
						{
							mismatches += (m[i].charAt(j) == DNU[c%3]) ? 0 : 1;
							// DNU[2-c%3] swaps D and U and keeps N: the sign change of the
							// pattern.
							signChangeMismatches += (m[i].charAt(j) == DNU[2-c%3]) ? 0 : 1;
						}
						if (mismatches <= errors || (signChanges && signChangeMismatches <= errors))
							g.add(i);
					}
					// seen drops a group of genes and columns already met under another pattern,
					// such as the pattern's sign change, and groups of fewer than two genes are
					// ignored.
					if (g.size() >= 2 && seen.add(g+"|"+first+"|"+last))
					{
						candidates.add(new int[]{first, last});
						genes.add(g);
					}
				}
		Set<String> maximal = new TreeSet<String>();
		for (int k=0; k<genes.size(); k++)
		{
			boolean isMaximal = true;
			// A candidate is dropped when another has all its genes and a column range covering
			// its own; since seen removes duplicates, no other candidate is identical.
			for (int o=0; o<genes.size() && isMaximal; o++)
				isMaximal = o == k || !(genes.get(o).containsAll(genes.get(k))
						&& candidates.get(o)[0] <= candidates.get(k)[0] && candidates.get(o)[1] >= candidates.get(k)[1]);
			if (isMaximal)
				maximal.add(genes.get(k)+"|"+candidates.get(k)[0]+"|"+candidates.get(k)[1]);
		}
		return maximal;
	}
}
