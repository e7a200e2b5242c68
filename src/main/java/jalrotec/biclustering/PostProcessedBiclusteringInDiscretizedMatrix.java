package jalrotec.biclustering;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Post-processing of CCC-biclusters of every kind, by the p-values of their patterns under a
 * Markov chain of the given order.
 */
public class PostProcessedBiclusteringInDiscretizedMatrix
{
	/**
	 * Keeps the biclusters whose Bonferroni corrected p-value is below a threshold, in order.
	 *
	 * @param bic The biclustering, edited in place.
	 * @param threshold The threshold.
	 * @param markovChainOrder Order of the Markov chain.
	 */
	public static void filter_BiclusterPatternWithColumns_BonferroniCorrected_pValue(BiclusteringInDiscretizedMatrix bic,
			float threshold, int markovChainOrder)
	{
		bic.getBiclusters().removeIf(b ->
				!(((CCC_Bicluster)b).getBiclusterPatternWithColumns_BonferroniCorrected_pValue(markovChainOrder) < threshold));
	}

	/**
	 * The same filter as filter_BiclusterPatternWithColumns_BonferroniCorrected_pValue.
	 *
	 * @param bic The biclustering, edited in place.
	 * @param threshold The threshold.
	 * @param markovChainOrder Order of the Markov chain.
	 */
	public static void filter_CCC_Biclusters_TCBB(BiclusteringInDiscretizedMatrix bic, float threshold, int markovChainOrder)
	{
		filter_BiclusterPatternWithColumns_BonferroniCorrected_pValue(bic, threshold, markovChainOrder);
	}

	/**
	 * Sorts the biclusters in place by the p-value of their pattern in their columns,
	 * ascending; equal p-values keep their order.
	 *
	 * @param bic The biclustering, edited in place.
	 * @param markovChainOrder Order of the Markov chain.
	 */
	public static void sort_BiclusterPatternWithColumns_pValue_ASC(BiclusteringInDiscretizedMatrix bic, int markovChainOrder)
	{
		bic.getBiclusters().sort(Comparator.comparingDouble(b -> ((CCC_Bicluster)b).getBiclusterPatternWithColumns_pValue(markovChainOrder)));
	}

	/**
	 * Sorts the biclusters in place by the p-value of their pattern wherever it starts,
	 * ascending; equal p-values keep their order.
	 *
	 * @param bic The biclustering, edited in place.
	 * @param markovChainOrder Order of the Markov chain.
	 */
	public static void sort_BiclusterPattern_pValue_ASC(BiclusteringInDiscretizedMatrix bic, int markovChainOrder)
	{
		bic.getBiclusters().sort(Comparator.comparingDouble(b -> ((CCC_Bicluster)b).getBiclusterPattern_pValue(markovChainOrder)));
	}

	/**
	 * As sort_BiclusterPatternWithColumns_pValue_ASC, on a copy: the biclustering given stays
	 * as it was.
	 *
	 * @param bic The biclustering.
	 * @param markovChainOrder Order of the Markov chain.
	 * @return A new biclustering of the same matrix with the biclusters sorted.
	 */
	public static BiclusteringInDiscretizedMatrix new_sort_BiclusterPatternWithColumns_pValue_ASC(BiclusteringInDiscretizedMatrix bic,
			int markovChainOrder)
	{
		BiclusteringInDiscretizedMatrix sorted = new BiclusteringInDiscretizedMatrix(bic.getDiscretizedExpressionMatrix(),
				new ArrayList<Bicluster>(bic.getBiclusters()));
		sort_BiclusterPatternWithColumns_pValue_ASC(sorted, markovChainOrder);
		return sorted;
	}

	/**
	 * Prints each bicluster's ID, number of genes and conditions, columns (from 1), pattern and
	 * gene names to a file.
	 *
	 * @param bic The biclustering.
	 * @param fileName Name of the file.
	 * @throws Exception If the file cannot be written.
	 */
	public static void print_BiclustersGeneNamesPattern_ToFile(BiclusteringInDiscretizedMatrix bic, String fileName) throws Exception
	{
		print(bic, fileName, -1, false);
	}

	/**
	 * As print_BiclustersGeneNamesPattern_ToFile, with each bicluster's p-value.
	 *
	 * @param bic The biclustering.
	 * @param fileName Name of the file.
	 * @param markovChainOrder Order of the Markov chain.
	 * @throws Exception If the file cannot be written.
	 */
	public static void print_BiclustersGeneNamesPattern_ToFile(BiclusteringInDiscretizedMatrix bic, String fileName,
			int markovChainOrder) throws Exception
	{
		print(bic, fileName, markovChainOrder, false);
	}

	/**
	 * As print_BiclustersGeneNamesPattern_ToFile, with each bicluster's p-value and its
	 * Bonferroni corrected p-value.
	 *
	 * @param bic The biclustering.
	 * @param fileName Name of the file.
	 * @param markovChainOrder Order of the Markov chain.
	 * @throws Exception If the file cannot be written.
	 */
	public static void print_CCC_Biclusters_TCBB_ToFile(BiclusteringInDiscretizedMatrix bic, String fileName,
			int markovChainOrder) throws Exception
	{
		print(bic, fileName, markovChainOrder, true);
	}

	private static void print(BiclusteringInDiscretizedMatrix bic, String fileName, int markovChainOrder,
			boolean corrected) throws Exception
	{
		String[] geneNames = bic.getDiscretizedExpressionMatrix().getGeneNames();
		PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
		for (Bicluster bicluster : bic.getBiclusters())
		{
			CCC_Bicluster b = (CCC_Bicluster)bicluster;
			String line = "BICLUSTER_ID = "+b.getID()+"\t#GENES = "+b.getNumberOfGenes()+"\t#CONDITIONS = "+b.getNumberOfConditions()
					+"\tCOLUMNS = "+(b.getFirstColumn()+1)+"-"+(b.getLastColumn()+1)+"\tPATTERN = "+b.getBiclusterExpressionPattern();
			if (markovChainOrder >= 0)
				line += "\tPVALUE = "+b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
			if (corrected)
				line += "\tBONFERRONI_CORRECTED_PVALUE = "+b.getBiclusterPatternWithColumns_BonferroniCorrected_pValue(markovChainOrder);
			out.println(line);
			StringBuilder genes = new StringBuilder("GENES =");
			for (int gene : b.getGenes())
				genes.append('\t').append(geneNames[gene]);
			out.println(genes);
		}
		out.close();
	}
}
