package jalrotec.biclustering;

import java.util.ArrayList;

/**
 * An expression matrix that can be cleaned and normalized before it is discretized.
 */
public class PreProcessedExpressionMatrix extends ExpressionMatrix
{
	/**
	 * Copies an expression matrix, leaving the original as it was.
	 *
	 * @param m The expression matrix to pre-process.
	 */
	public PreProcessedExpressionMatrix(ExpressionMatrix m)
	{
		super(m);
	}

	/**
	 * Removes every gene, with its name, that has at least one missing value.
	 */
	public void removeGenesWithMissingValues()
	{
		ArrayList<float[]> values = new ArrayList<float[]>();
		ArrayList<String> names = new ArrayList<String>();
		for (int i=0; i<this.geneExpressionMatrix.length; i++)
		{
			boolean missing = false;
			for (float v : this.geneExpressionMatrix[i])
				missing |= Float.isNaN(v);
			if (!missing)
			{
				values.add(this.geneExpressionMatrix[i]);
				names.add(this.geneNames[i]);
			}
		}
		this.geneExpressionMatrix = values.toArray(new float[0][]);
		this.geneNames = names.toArray(new String[0]);
	}

	/**
	 * Normalizes each gene to mean 0 and standard deviation 1. A gene whose values are all equal
	 * is only centred.
	 */
	public void normalizeGeneExpressionMatrixByGene()
	{
		for (float[] row : this.geneExpressionMatrix)
		{
			// COMPUTE MEAN AND STANDARD DEVIATION OF THE GENE
			double mean = 0, variance = 0;
			for (float v : row)
				mean += v;
			mean /= row.length;
			for (float v : row)
				variance += (v-mean)*(v-mean);
			double standardDeviation = Math.sqrt(variance/row.length);
			// NORMALIZE
			for (int j=0; j<row.length; j++)
				row[j] = (float)((standardDeviation > 0) ? (row[j]-mean)/standardDeviation : row[j]-mean);
		}
	}
}
