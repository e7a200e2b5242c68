package jalrotec.biclustering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Finds the maximal e-CCC-biclusters with sign changes: for a pattern P in contiguous columns J,
 * the genes that show P or its sign change in J with at most e mismatching symbols, when at
 * least two genes do and no other such bicluster holds all its genes and columns.
 */
public class E_CCC_Biclustering_SignChanges extends BiclusteringInDiscretizedMatrix
{
	/** Mismatching symbols allowed per gene. */
	private int maximumNumberOfErrors;
	/** Patterns with at least two genes: first and last column, pattern and genes. */
	private ArrayList<int[]> columns = new ArrayList<int[]>();
	private ArrayList<char[]> patterns = new ArrayList<char[]>();
	private ArrayList<int[]> genes = new ArrayList<int[]>();
	/** For each pair of first and last column, its patterns, and its patterns by gene: offsets and indices. */
	private HashMap<Long, ArrayList<Integer>> patternsInColumns = new HashMap<Long, ArrayList<Integer>>();
	private HashMap<Long, int[][]> patternsByGene = new HashMap<Long, int[][]>();

	/**
	 * @param discretizedExpressionMatrix The matrix to find the biclusters in.
	 * @param maximumNumberOfErrors Mismatching symbols allowed per gene.
	 */
	public E_CCC_Biclustering_SignChanges(DiscretizedExpressionMatrix discretizedExpressionMatrix, int maximumNumberOfErrors)
	{
		super(discretizedExpressionMatrix, new ArrayList<Bicluster>());
		this.maximumNumberOfErrors = maximumNumberOfErrors;
	}

	/**
	 * Computes the maximal biclusters, with IDs 1, 2, ... in the order found.
	 *
	 * @param print Whether to print one line per bicluster to the standard output.
	 */
	public void computeBiclusters(boolean print)
	{
		DiscretizedExpressionMatrix dm = this.discretizedExpressionMatrix;
		int numberOfGenes = dm.getNumberOfGenes();
		this.biclusters.clear();

		// STEP 1: FROM EACH START COLUMN, EXTEND THE PATTERNS WITH AT LEAST TWO GENES
		int[] all = new int[numberOfGenes];
		for (int i=0; i<numberOfGenes; i++)
			all[i] = i;
		for (int first=0; first<dm.getNumberOfConditions(); first++)
			extend(first, new char[0], all, new int[numberOfGenes], new int[numberOfGenes]);

		// STEP 2: KEEP EACH MAXIMAL (GENES, COLUMNS) ONCE
		for (int k=0; k<this.patterns.size(); k++)
		{
			int first = this.columns.get(k)[0], last = this.columns.get(k)[1];
			if (hasSuperset(k, first, last, true) || hasSuperset(k, first-1, last, false) || hasSuperset(k, first, last+1, false))
				continue;
			E_CCC_Bicluster_SignChanges b = new E_CCC_Bicluster_SignChanges(this.biclusters.size()+1, this.genes.get(k),
					first, last, this.patterns.get(k), dm, this.maximumNumberOfErrors);
			this.biclusters.add(b);
			if (print)
				System.out.println(CCC_Biclustering.toString(b));
		}
		this.columns.clear();
		this.patterns.clear();
		this.genes.clear();
		this.patternsInColumns.clear();
		this.patternsByGene.clear();
	}

	/**
	 * Extends a pattern by one column with each symbol, keeping the genes within e mismatches
	 * of the new pattern or of its sign change.
	 */
	private void extend(int first, char[] pattern, int[] genes, int[] errors, int[] signChangeErrors)
	{
		char[][] matrix = this.discretizedExpressionMatrix.getSymbolicMatrix();
		char[] alphabet = this.discretizedExpressionMatrix.getAlphabet();
		int column = first+pattern.length;
		if (column >= this.discretizedExpressionMatrix.getNumberOfConditions())
			return;
		for (int a=0; a<alphabet.length; a++)
		{
			int[] g = new int[genes.length], e = new int[genes.length], s = new int[genes.length];
			int n = 0;
			for (int k=0; k<genes.length; k++)
			{
				char symbol = matrix[genes[k]][column];
				e[n] = errors[k]+(symbol == alphabet[a] ? 0 : 1);
				s[n] = signChangeErrors[k]+(symbol == alphabet[alphabet.length-1-a] ? 0 : 1);
				g[n] = genes[k];
				if (Math.min(e[n], s[n]) <= this.maximumNumberOfErrors)
					n++;
			}
			if (n < 2)
				continue;
			char[] p = Arrays.copyOf(pattern, pattern.length+1);
			p[pattern.length] = alphabet[a];
			this.patternsInColumns.computeIfAbsent(key(first, column), x -> new ArrayList<Integer>()).add(this.patterns.size());
			this.columns.add(new int[]{first, column});
			this.patterns.add(p);
			this.genes.add(Arrays.copyOf(g, n));
			extend(first, p, this.genes.get(this.genes.size()-1), e, s);
		}
	}

	/**
	 * Whether a pattern in the given columns has all the genes of pattern k: more of them when
	 * the columns are k's own (or as many, found before k), any superset otherwise.
	 */
	private boolean hasSuperset(int k, int first, int last, boolean sameColumns)
	{
		int[][] index = getPatternsByGene(first, last);
		if (index == null)
			return false;
		int[] genes = this.genes.get(k);
		int gene = genes[0];
		for (int i=index[0][gene]; i<index[0][gene+1]; i++)
		{
			int other = index[1][i];
			if (other == k || !contains(this.genes.get(other), genes))
				continue;
			if (!sameColumns || this.genes.get(other).length > genes.length || other < k)
				return true;
		}
		return false;
	}

	/** Patterns in the given columns, by gene, or null when there are none. */
	private int[][] getPatternsByGene(int first, int last)
	{
		int numberOfGenes = this.discretizedExpressionMatrix.getNumberOfGenes();
		long key = key(first, last);
		ArrayList<Integer> inColumns = this.patternsInColumns.get(key);
		if (inColumns == null)
			return null;
		int[][] index = this.patternsByGene.get(key);
		if (index == null)
		{
			// COUNT, THEN PLACE, THE PATTERNS OF EACH GENE
			int[] offsets = new int[numberOfGenes+1];
			for (int k : inColumns)
				for (int gene : this.genes.get(k))
					offsets[gene+1]++;
			for (int i=0; i<numberOfGenes; i++)
				offsets[i+1] += offsets[i];
			int[] indices = new int[offsets[numberOfGenes]];
			int[] next = offsets.clone();
			for (int k : inColumns)
				for (int gene : this.genes.get(k))
					indices[next[gene]++] = k;
			index = new int[][]{offsets, indices};
			this.patternsByGene.put(key, index);
		}
		return index;
	}

	private long key(int first, int last)
	{
		return (long)first*(this.discretizedExpressionMatrix.getNumberOfConditions()+1)+last;
	}

	/** Whether the ascending array a holds every element of the ascending array b. */
	private static boolean contains(int[] a, int[] b)
	{
		int i = 0;
		for (int x : b)
		{
			while (i < a.length && a[i] < x)
				i++;
			if (i == a.length || a[i] != x)
				return false;
		}
		return true;
	}
}
