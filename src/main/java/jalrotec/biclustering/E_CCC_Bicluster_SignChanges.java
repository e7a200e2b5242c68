package jalrotec.biclustering;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An e-CCC-bicluster with sign changes: each of its genes shows the pattern or its sign change
 * in the bicluster's columns with at most e mismatching symbols.
 */
public class E_CCC_Bicluster_SignChanges extends CCC_Bicluster_SignChanges
{
	/** Mismatching symbols allowed per gene. */
	protected int maximumNumberOfErrors;

	/**
	 * @param ID Identifier of the bicluster.
	 * @param genes Row indices, ascending.
	 * @param firstColumn First column.
	 * @param lastColumn Last column.
	 * @param pattern The pattern; genes show it or its sign change, with errors.
	 * @param discretizedExpressionMatrix The matrix the bicluster was found in.
	 * @param maximumNumberOfErrors Mismatching symbols allowed per gene.
	 */
	public E_CCC_Bicluster_SignChanges(int ID, int[] genes, int firstColumn, int lastColumn, char[] pattern,
			DiscretizedExpressionMatrix discretizedExpressionMatrix, int maximumNumberOfErrors)
	{
		super(ID, genes, firstColumn, lastColumn, pattern, discretizedExpressionMatrix);
		this.maximumNumberOfErrors = maximumNumberOfErrors;
	}

	/**
	 * @return The distinct patterns within e mismatches of the pattern or of its sign change.
	 */
	@Override
	protected Set<String> getPatternsShownByGenes()
	{
		char[] alphabet = this.discretizedExpressionMatrix.getAlphabet();
		Set<String> patterns = super.getPatternsShownByGenes();
		for (int e=0; e<this.maximumNumberOfErrors; e++)
		{
			// EVERY PATTERN ONE MORE MISMATCH AWAY
			Set<String> next = new LinkedHashSet<String>(patterns);
			for (String p : patterns)
				for (int j=0; j<p.length(); j++)
					for (char symbol : alphabet)
					{
						char[] q = p.toCharArray();
						q[j] = symbol;
						next.add(new String(q));
					}
			patterns = next;
		}
		return patterns;
	}
}
