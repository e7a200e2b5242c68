package jalrotec.biclustering;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A CCC-bicluster with sign changes: each of its genes shows the pattern or its sign change
 * (every symbol mirrored in the alphabet, so that down and up swap).
 */
public class CCC_Bicluster_SignChanges extends CCC_Bicluster
{
	/**
	 * @param ID Identifier of the bicluster.
	 * @param genes Row indices, ascending.
	 * @param firstColumn First column.
	 * @param lastColumn Last column.
	 * @param pattern The pattern; genes show it or its sign change.
	 * @param discretizedExpressionMatrix The matrix the bicluster was found in.
	 */
	public CCC_Bicluster_SignChanges(int ID, int[] genes, int firstColumn, int lastColumn, char[] pattern,
			DiscretizedExpressionMatrix discretizedExpressionMatrix)
	{
		super(ID, genes, firstColumn, lastColumn, pattern, discretizedExpressionMatrix);
	}

	/**
	 * @return The pattern and its sign change.
	 */
	@Override
	protected Set<String> getPatternsShownByGenes()
	{
		Set<String> patterns = new LinkedHashSet<String>();
		patterns.add(new String(this.pattern));
		patterns.add(new String(getSignChange(this.pattern, this.discretizedExpressionMatrix.getAlphabet())));
		return patterns;
	}

	/**
	 * @param symbols Symbols of the alphabet.
	 * @param alphabet The alphabet, ordered from down to up.
	 * @return Each symbol mirrored in the alphabet.
	 */
	static char[] getSignChange(char[] symbols, char[] alphabet)
	{
		char[] signChange = new char[symbols.length];
		for (int j=0; j<symbols.length; j++)
			signChange[j] = alphabet[alphabet.length-1-CCC_Biclustering.indexOf(alphabet, symbols[j])];
		return signChange;
	}
}
