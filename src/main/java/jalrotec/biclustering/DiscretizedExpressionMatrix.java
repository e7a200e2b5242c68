package jalrotec.biclustering;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * A gene expression matrix turned into symbols, with the counts of symbol windows that the
 * p-values of the biclusters use.
 */
public class DiscretizedExpressionMatrix
{
	/** The expression matrix the symbols come from; it gives the gene names. */
	private ExpressionMatrix expressionMatrix;
	/** The symbols, genes x columns. */
	private char[][] symbolicMatrix;
	/** The alphabet, ordered from down to up. */
	private char[] alphabet;
	/** Kept as given; no method reads it. */
	private boolean flag;
	/** Number of genes showing a window of symbols, by start column and window. */
	private HashMap<String, Integer> countsCache = new HashMap<String, Integer>();

	/**
	 * Creates a discretized matrix whose symbols are computed or read later.
	 *
	 * @param m The expression matrix.
	 */
	public DiscretizedExpressionMatrix(ExpressionMatrix m)
	{
		this.expressionMatrix = m;
	}

	/**
	 * Creates a discretized matrix with given symbols.
	 *
	 * @param m The expression matrix.
	 * @param symbolicMatrix The symbols, genes x columns.
	 * @param alphabet The alphabet, ordered from down to up.
	 * @param flag Kept as given.
	 */
	public DiscretizedExpressionMatrix(ExpressionMatrix m, char[][] symbolicMatrix, char[] alphabet, boolean flag)
	{
		this.expressionMatrix = m;
		this.symbolicMatrix = symbolicMatrix;
		this.alphabet = alphabet;
		this.flag = flag;
	}

	/**
	 * Discretizes the variation between consecutive time points: M time points give M-1
	 * columns, and column j compares time point j+1 with time point j.
	 *
	 * @param threshold A difference below -threshold is down, above threshold is up.
	 * @param down Symbol for a decrease.
	 * @param noChange Symbol for no change.
	 * @param up Symbol for an increase.
	 */
	public void computeDiscretizedMatrix_VariationsBetweenTimePoints(float threshold, char down, char noChange, char up)
	{
		float[][] values = this.expressionMatrix.getGeneExpressionMatrix();
		this.symbolicMatrix = new char[values.length][];
		for (int i=0; i<values.length; i++)
		{
			this.symbolicMatrix[i] = new char[Math.max(values[i].length-1, 0)];
			for (int j=0; j<this.symbolicMatrix[i].length; j++)
			{
				float difference = values[i][j+1]-values[i][j];
				this.symbolicMatrix[i][j] = (difference < -threshold) ? down : (difference > threshold) ? up : noChange;
			}
		}
		this.alphabet = new char[]{down, noChange, up};
		this.countsCache.clear();
	}

	/**
	 * Reads the symbols from a text file written by writeSymbolicMatrixToFileTXT: one row per
	 * line, one symbol per field. The alphabet is the set of symbols in the file, sorted.
	 *
	 * @param fileName Name of the file.
	 * @param separator Field separator.
	 * @throws Exception If the file cannot be read.
	 */
	public void readSymbolicMatrixFromFileTXT(String fileName, char separator) throws Exception
	{
		String split = Pattern.quote(String.valueOf(separator));
		ArrayList<char[]> rows = new ArrayList<char[]>();
		TreeSet<Character> symbols = new TreeSet<Character>();
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				if (line.isEmpty())
					continue;
				String[] fields = line.split(split);
				char[] row = new char[fields.length];
				for (int j=0; j<fields.length; j++)
				{
					row[j] = fields[j].charAt(0);
					symbols.add(row[j]);
				}
				rows.add(row);
			}
		}
		finally
		{
			in.close();
		}
		this.symbolicMatrix = rows.toArray(new char[0][]);
		this.alphabet = new char[symbols.size()];
		int k = 0;
		for (char symbol : symbols)
			this.alphabet[k++] = symbol;
		this.countsCache.clear();
	}

	/**
	 * Writes a symbolic matrix to a text file: one row per line, one symbol per field.
	 *
	 * @param matrix The symbolic matrix.
	 * @param separator Field separator.
	 * @param fileName Name of the file.
	 * @throws Exception If the file cannot be written.
	 */
	public static void writeSymbolicMatrixToFileTXT(char[][] matrix, char separator, String fileName) throws Exception
	{
		PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
		for (char[] row : matrix)
		{
			StringBuilder line = new StringBuilder();
			for (int j=0; j<row.length; j++)
				line.append(j == 0 ? "" : String.valueOf(separator)).append(row[j]);
			out.println(line);
		}
		out.close();
	}

	/**
	 * @return The symbols, genes x columns.
	 */
	public char[][] getSymbolicMatrix()
	{
		return this.symbolicMatrix;
	}

	/**
	 * @return The alphabet, ordered from down to up.
	 */
	public char[] getAlphabet()
	{
		return this.alphabet;
	}

	/**
	 * @return The gene names, one per row of the expression matrix.
	 */
	public String[] getGeneNames()
	{
		return this.expressionMatrix.getGeneNames();
	}

	/**
	 * @return The number of genes (rows) with symbols.
	 */
	public int getNumberOfGenes()
	{
		return this.symbolicMatrix.length;
	}

	/**
	 * @return The number of columns of symbols.
	 */
	public int getNumberOfConditions()
	{
		return this.symbolicMatrix.length == 0 ? 0 : this.symbolicMatrix[0].length;
	}

	/**
	 * Counts the genes that show a window of symbols starting at a given column.
	 *
	 * @param startColumn The first column of the window.
	 * @param window The symbols.
	 * @return The number of genes showing exactly those symbols in those columns.
	 */
	public int getNumberOfGenesWithWindow(int startColumn, String window)
	{
		String key = startColumn+":"+window;
		Integer count = this.countsCache.get(key);
		if (count == null)
		{
			int n = 0;
			for (char[] row : this.symbolicMatrix)
			{
				int j = 0;
				while (j < window.length() && row[startColumn+j] == window.charAt(j))
					j++;
				if (j == window.length())
					n++;
			}
			count = n;
			this.countsCache.put(key, count);
		}
		return count;
	}

	/**
	 * Counts the occurrences of a window of symbols at every start column.
	 *
	 * @param window The symbols.
	 * @return The number of (gene, start column) pairs showing the window.
	 */
	public int getNumberOfOccurrencesOfWindow(String window)
	{
		String key = "*:"+window;
		Integer count = this.countsCache.get(key);
		if (count == null)
		{
			int n = 0;
			for (int j=0; j+window.length()<=getNumberOfConditions(); j++)
				n += getNumberOfGenesWithWindow(j, window);
			count = n;
			this.countsCache.put(key, count);
		}
		return count;
	}
}
