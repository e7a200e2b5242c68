package jalrotec.biclustering;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.TreeSet;

import jalrotec.suffixtrees.InternalNode;
import jalrotec.suffixtrees.LeafNode;
import jalrotec.suffixtrees.NodeInterface;
import jalrotec.suffixtrees.SuffixTreeNoErrors;
import jalrotec.suffixtrees.SuffixTreeNoErrorsBuilder;

/**
 * Finds the maximal CCC-biclusters of a discretized matrix: the largest sets of genes that
 * show the same pattern of symbols in the same contiguous columns. They are the internal nodes
 * of the generalized suffix tree of the rows that no node extends to the left.
 */
public class CCC_Biclustering extends BiclusteringInDiscretizedMatrix
{
	/**
	 * @param discretizedExpressionMatrix The matrix to find the biclusters in.
	 */
	public CCC_Biclustering(DiscretizedExpressionMatrix discretizedExpressionMatrix)
	{
		super(discretizedExpressionMatrix, new ArrayList<Bicluster>());
	}

	/**
	 * Computes the maximal biclusters, with IDs 1, 2, ... in the order found.
	 *
	 * @param print Whether to print one line per bicluster to the standard output.
	 */
	public void computeBiclusters(boolean print)
	{
		DiscretizedExpressionMatrix dm = this.discretizedExpressionMatrix;
		char[] alphabet = dm.getAlphabet();
		int numberOfColumns = dm.getNumberOfConditions();
		this.biclusters.clear();

		// STEP 1: ONE TOKEN PER (SYMBOL, COLUMN) AND A UNIQUE TERMINATOR PER ROW
		char[][] rows = getRowsToMine();
		SuffixTreeNoErrors tree = new SuffixTreeNoErrors(numberOfColumns+1);
		SuffixTreeNoErrorsBuilder builder = new SuffixTreeNoErrorsBuilder(tree);
		for (int i=0; i<rows.length; i++)
		{
			int[] tokens = new int[numberOfColumns+1];
			for (int j=0; j<numberOfColumns; j++)
				tokens[j] = j*alphabet.length+indexOf(alphabet, rows[i][j]);
			tokens[numberOfColumns] = -(i+1);
			builder.addToken(tokens);
		}

		// STEP 2: COUNT THE LEAVES BELOW EACH NODE, IN PREORDER
		ArrayList<InternalNode> nodes = new ArrayList<InternalNode>();
		countLeaves(tree.getRoot(), nodes);

		// STEP 3: LEAVES OF THE NODES LINKED TO EACH NODE, BY THEIR FIRST SYMBOL
		IdentityHashMap<InternalNode, int[]> leftExtensions = new IdentityHashMap<InternalNode, int[]>();
		for (InternalNode u : nodes)
		{
			InternalNode v = u.getSuffixLink();
			if (u == tree.getRoot() || v == null || v == tree.getRoot())
				continue;
			int[] leaves = leftExtensions.computeIfAbsent(v, k -> new int[alphabet.length]);
			leaves[indexOf(alphabet, rows[u.getRowIndex()][u.getStartIndex()])] += u.getNumberOfLeaves();
		}

		// STEP 4: REPORT THE LEFT-MAXIMAL NODES WITH AT LEAST TWO GENES
		for (InternalNode v : nodes)
		{
			if (v == tree.getRoot())
				continue;
			int first = v.getStartIndex();
			char[] pattern = new char[v.getStringDepth()];
			System.arraycopy(rows[v.getRowIndex()], first, pattern, 0, pattern.length);
			int[] leaves = leftExtensions.get(v);
			if (!isMaximal(v, (leaves == null) ? new int[alphabet.length] : leaves, pattern, rows) || !isReported(pattern))
				continue;
			TreeSet<Integer> genes = new TreeSet<Integer>();
			collectGenes(v, genes, dm.getNumberOfGenes());
			if (genes.size() < 2)
				continue;
			int[] g = genes.stream().mapToInt(Integer::intValue).toArray();
			CCC_Bicluster b = createBicluster(this.biclusters.size()+1, g, first, first+pattern.length-1, pattern);
			this.biclusters.add(b);
			if (print)
				System.out.println(toString(b));
		}
	}

	/**
	 * @return The rows whose suffixes are mined.
	 */
	protected char[][] getRowsToMine()
	{
		return this.discretizedExpressionMatrix.getSymbolicMatrix();
	}

	/**
	 * Whether a node's bicluster is maximal. Every internal node is right-maximal; it is
	 * left-maximal when no left extension keeps all its leaves.
	 *
	 * @param v The node.
	 * @param leavesByLeftSymbol Leaves of the nodes linked to the node, by their first symbol.
	 * @param pattern The node's pattern.
	 * @param rows The rows mined.
	 * @return True when the node's bicluster is maximal.
	 */
	protected boolean isMaximal(InternalNode v, int[] leavesByLeftSymbol, char[] pattern, char[][] rows)
	{
		return !holdsAllLeaves(leavesByLeftSymbol, v.getNumberOfLeaves(), false);
	}

	/**
	 * Whether one symbol, or a symbol and its sign change together, hold all the leaves.
	 *
	 * @param leavesBySymbol Leaves by symbol.
	 * @param numberOfLeaves All the leaves.
	 * @param withSignChange Whether a symbol counts with its sign change.
	 * @return True when some symbol holds all the leaves.
	 */
	static boolean holdsAllLeaves(int[] leavesBySymbol, int numberOfLeaves, boolean withSignChange)
	{
		int n = leavesBySymbol.length;
		for (int a=0; a<n; a++)
			if (leavesBySymbol[a]+((withSignChange && a != n-1-a) ? leavesBySymbol[n-1-a] : 0) == numberOfLeaves)
				return true;
		return false;
	}

	/**
	 * @param pattern A maximal node's pattern.
	 * @return Whether the node gives a bicluster.
	 */
	protected boolean isReported(char[] pattern)
	{
		return true;
	}

	/**
	 * @return A new bicluster of the kind this biclustering finds.
	 */
	protected CCC_Bicluster createBicluster(int ID, int[] genes, int firstColumn, int lastColumn, char[] pattern)
	{
		return new CCC_Bicluster(ID, genes, firstColumn, lastColumn, pattern, this.discretizedExpressionMatrix);
	}

	static int indexOf(char[] alphabet, char symbol)
	{
		int k = 0;
		while (alphabet[k] != symbol)
			k++;
		return k;
	}

	/** One line: ID, genes, columns (from 1) and pattern. */
	static String toString(CCC_Bicluster b)
	{
		StringBuilder s = new StringBuilder("ID = "+b.getID()+"\tGENES =");
		for (int gene : b.getGenes())
			s.append(' ').append(b.discretizedExpressionMatrix.getGeneNames()[gene]);
		return s.append("\tCOLUMNS = "+(b.getFirstColumn()+1)+"-"+(b.getLastColumn()+1)
				+"\tPATTERN = "+b.getBiclusterExpressionPattern()).toString();
	}

	private static int countLeaves(InternalNode node, ArrayList<InternalNode> nodes)
	{
		nodes.add(node);
		int leaves = 0;
		for (NodeInterface child = node.getFirstChild(); child != null; child = child.getRightSybling())
			leaves += (child instanceof InternalNode) ? countLeaves((InternalNode)child, nodes) : 1;
		node.setNumberOfLeaves(leaves);
		return leaves;
	}

	private static void collectGenes(InternalNode node, TreeSet<Integer> genes, int numberOfGenes)
	{
		for (NodeInterface child = node.getFirstChild(); child != null; child = child.getRightSybling())
		{
			if (child instanceof LeafNode)
				genes.add(child.getRowIndex()%numberOfGenes);
			else
				collectGenes((InternalNode)child, genes, numberOfGenes);
		}
	}
}
