package jalrotec.biclustering;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.math3.special.Beta;

/**
 * A CCC-bicluster: genes that show the same pattern of symbols in the same contiguous
 * columns, with the p-values of that pattern.
 */
public class CCC_Bicluster extends Bicluster
{
	/** First and last column. */
	protected int firstColumn, lastColumn;
	/** The symbols the genes show, one per column. */
	protected char[] pattern;
	/** The matrix the bicluster was found in. */
	protected DiscretizedExpressionMatrix discretizedExpressionMatrix;
	/** Last p-values computed, with the Markov chain order they were computed for. */
	private int pValueOrder = -1, patternPValueOrder = -1;
	private double pValue, patternPValue;

	/**
	 * @param ID Identifier of the bicluster.
	 * @param genes Row indices, ascending.
	 * @param firstColumn First column.
	 * @param lastColumn Last column.
	 * @param pattern The symbols the genes show, one per column.
	 * @param discretizedExpressionMatrix The matrix the bicluster was found in.
	 */
	public CCC_Bicluster(int ID, int[] genes, int firstColumn, int lastColumn, char[] pattern,
			DiscretizedExpressionMatrix discretizedExpressionMatrix)
	{
		super(ID, genes, columns(firstColumn, lastColumn));
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
		this.pattern = pattern;
		this.discretizedExpressionMatrix = discretizedExpressionMatrix;
	}

	private static int[] columns(int firstColumn, int lastColumn)
	{
		int[] columns = new int[lastColumn-firstColumn+1];
		for (int j=0; j<columns.length; j++)
			columns[j] = firstColumn+j;
		return columns;
	}

	/**
	 * @return First column.
	 */
	public int getFirstColumn()
	{
		return this.firstColumn;
	}

	/**
	 * @return Last column.
	 */
	public int getLastColumn()
	{
		return this.lastColumn;
	}

	/**
	 * @return The symbols the genes show, one per column.
	 */
	public String getBiclusterExpressionPattern()
	{
		return new String(this.pattern);
	}

	/**
	 * The patterns a gene may show in the bicluster's columns to belong to it.
	 *
	 * @return The distinct patterns.
	 */
	protected Set<String> getPatternsShownByGenes()
	{
		return Collections.singleton(new String(this.pattern));
	}

	/**
	 * P-value of the pattern in the bicluster's columns: the probability that at least as many
	 * genes as the bicluster has show one of its patterns there, under a Markov chain of the
	 * given order estimated from the matrix.
	 *
	 * @param markovChainOrder Order of the Markov chain.
	 * @return The p-value.
	 */
	public double getBiclusterPatternWithColumns_pValue(int markovChainOrder)
	{
		if (this.pValueOrder != markovChainOrder)
		{
			this.pValue = computePValue(markovChainOrder, true);
			this.pValueOrder = markovChainOrder;
		}
		return this.pValue;
	}

	/**
	 * The p-value of getBiclusterPatternWithColumns_pValue times the number of patterns of its
	 * length (|alphabet|^columns), at most 1.
	 *
	 * @param markovChainOrder Order of the Markov chain.
	 * @return The Bonferroni corrected p-value.
	 */
	public double getBiclusterPatternWithColumns_BonferroniCorrected_pValue(int markovChainOrder)
	{
		double numberOfTests = Math.pow(this.discretizedExpressionMatrix.getAlphabet().length, this.pattern.length);
		return Math.min(1, getBiclusterPatternWithColumns_pValue(markovChainOrder)*numberOfTests);
	}

	/**
	 * P-value of the pattern wherever it starts: as getBiclusterPatternWithColumns_pValue, with
	 * the Markov chain estimated from the windows at every start column.
	 *
	 * @param markovChainOrder Order of the Markov chain.
	 * @return The p-value.
	 */
	public double getBiclusterPattern_pValue(int markovChainOrder)
	{
		if (this.patternPValueOrder != markovChainOrder)
		{
			this.patternPValue = computePValue(markovChainOrder, false);
			this.patternPValueOrder = markovChainOrder;
		}
		return this.patternPValue;
	}

	/** P(X >= #genes), X binomial over the genes of the matrix. */
	private double computePValue(int markovChainOrder, boolean withColumns)
	{
		double probability = 0;
		for (String p : getPatternsShownByGenes())
			probability += getProbability(p, markovChainOrder, withColumns);
		int numberOfGenes = this.discretizedExpressionMatrix.getNumberOfGenes();
		if (probability <= 0)
			return 0;
		if (probability >= 1)
			return 1;
		// UPPER TAIL OF THE BINOMIAL, COMPUTED DIRECTLY
		return Beta.regularizedBeta(probability, this.genes.length, numberOfGenes-this.genes.length+1);
	}

	/** Probability of one pattern under the Markov chain of the given order. */
	private double getProbability(String p, int markovChainOrder, boolean withColumns)
	{
		int q = markovChainOrder;
		double probability = getFrequency(p.substring(0, Math.min(q, p.length())), 0, withColumns);
		for (int t=q; t<p.length() && probability > 0; t++)
		{
			double previous = getFrequency(p.substring(t-q, t), t-q, withColumns);
			probability *= (previous == 0) ? 0 : getFrequency(p.substring(t-q, t+1), t-q, withColumns)/previous;
		}
		return probability;
	}

	/** Share of the genes showing a window that starts at a position of the pattern. */
	private double getFrequency(String window, int position, boolean withColumns)
	{
		DiscretizedExpressionMatrix dm = this.discretizedExpressionMatrix;
		if (withColumns)
			return (double)dm.getNumberOfGenesWithWindow(this.firstColumn+position, window)/dm.getNumberOfGenes();
		int startColumns = dm.getNumberOfConditions()-window.length()+1;
		return (double)dm.getNumberOfOccurrencesOfWindow(window)/((double)dm.getNumberOfGenes()*startColumns);
	}
}
