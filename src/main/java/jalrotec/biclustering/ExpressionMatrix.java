package jalrotec.biclustering;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * A gene expression matrix: one row per gene, one column per time point (condition).
 */
public class ExpressionMatrix
{
	/** Expression values, genes x conditions. A missing value is Float.NaN. */
	protected float[][] geneExpressionMatrix;
	/** One name per gene (row). */
	protected String[] geneNames;
	/** One name per condition (column). */
	protected String[] conditionNames;
	/** Descriptive strings, kept as given. */
	protected String organism, geneIdentifierType, technology;

	/**
	 * Reads an expression matrix from a text file. The first line is a header: its first field
	 * titles the gene column and the others name the conditions. Every other line holds a gene
	 * name and one value per condition; an empty field is a missing value.
	 *
	 * @param fileName Name of the file.
	 * @param separator Field separator.
	 * @param organism Organism (descriptive).
	 * @param geneIdentifierType Type of the gene identifiers (descriptive).
	 * @param technology Technology that measured the values (descriptive).
	 * @throws Exception If the file cannot be read or holds a value that is not a number.
	 */
	public ExpressionMatrix(String fileName, char separator, String organism,
			String geneIdentifierType, String technology) throws Exception
	{
		this.organism = organism;
		this.geneIdentifierType = geneIdentifierType;
		this.technology = technology;
		String split = Pattern.quote(String.valueOf(separator));
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<float[]> values = new ArrayList<float[]>();
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		try
		{
			// READ HEADER
			String[] header = in.readLine().split(split, -1);
			this.conditionNames = new String[header.length-1];
			System.arraycopy(header, 1, this.conditionNames, 0, this.conditionNames.length);
			// READ ONE GENE PER LINE
			String line;
			while ((line = in.readLine()) != null)
			{
				if (line.trim().isEmpty())
					continue;
				String[] fields = line.split(split, -1);
				float[] row = new float[this.conditionNames.length];
				for (int j=0; j<row.length; j++)
				{
					String field = (j+1 < fields.length) ? fields[j+1].trim() : "";
					row[j] = field.isEmpty() ? Float.NaN : Float.parseFloat(field);
				}
				names.add(fields[0].trim());
				values.add(row);
			}
		}
		finally
		{
			in.close();
		}
		this.geneNames = names.toArray(new String[0]);
		this.geneExpressionMatrix = values.toArray(new float[0][]);
	}

	/**
	 * Builds an expression matrix from an array of values. Genes are named by their row number,
	 * starting at 1, and conditions by their column number.
	 *
	 * @param geneExpressionMatrix Expression values, genes x conditions.
	 * @param organism Organism (descriptive), or null.
	 * @param geneIdentifierType Type of the gene identifiers (descriptive), or null.
	 * @param technology Technology that measured the values (descriptive), or null.
	 */
	public ExpressionMatrix(float[][] geneExpressionMatrix, String organism,
			String geneIdentifierType, String technology)
	{
		this.geneExpressionMatrix = geneExpressionMatrix;
		this.organism = organism;
		this.geneIdentifierType = geneIdentifierType;
		this.technology = technology;
		this.geneNames = new String[geneExpressionMatrix.length];
		for (int i=0; i<this.geneNames.length; i++)
			this.geneNames[i] = Integer.toString(i+1);
		int numberOfConditions = (geneExpressionMatrix.length == 0) ? 0 : geneExpressionMatrix[0].length;
		this.conditionNames = new String[numberOfConditions];
		for (int j=0; j<numberOfConditions; j++)
			this.conditionNames[j] = Integer.toString(j+1);
	}

	/**
	 * Copies the values, names and descriptive strings of another matrix.
	 *
	 * @param m The matrix to copy.
	 */
	protected ExpressionMatrix(ExpressionMatrix m)
	{
		this.geneExpressionMatrix = new float[m.geneExpressionMatrix.length][];
		for (int i=0; i<this.geneExpressionMatrix.length; i++)
			this.geneExpressionMatrix[i] = m.geneExpressionMatrix[i].clone();
		this.geneNames = m.geneNames.clone();
		this.conditionNames = m.conditionNames.clone();
		this.organism = m.organism;
		this.geneIdentifierType = m.geneIdentifierType;
		this.technology = m.technology;
	}

	/**
	 * @return The expression values, genes x conditions.
	 */
	public float[][] getGeneExpressionMatrix()
	{
		return this.geneExpressionMatrix;
	}

	/**
	 * @return The gene names, one per row.
	 */
	public String[] getGeneNames()
	{
		return this.geneNames;
	}
}
