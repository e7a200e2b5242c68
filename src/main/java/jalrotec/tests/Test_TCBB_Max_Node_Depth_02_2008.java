package jalrotec.tests;

import java.util.Random;

import jalrotec.suffixtrees.InternalNode;
import jalrotec.suffixtrees.LeafNode;
import jalrotec.suffixtrees.NodeInterface;
import jalrotec.suffixtrees.SuffixTree;
import jalrotec.suffixtrees.SuffixTreeNoErrors;
import jalrotec.suffixtrees.SuffixTreeNoErrorsBuilder;

/**
 * Builds suffix trees from random symbolic matrices of growing size and prints the maximum node
 * depth of each. A fixed seed makes the runs repeat.
 */
public class Test_TCBB_Max_Node_Depth_02_2008  
{
	/**
	 * This method builds a symbolic integer matrix that is used to construct 
	 * the suffix tree. Each element is obtained by concatenating the integer 
	 * code of the symbol with the column number (starting at 1). The number of 
	 * rows is the same as in the input matrix and each row has one extra column 
	 * at the end holding a unique token. For a row <code>i</code> the token is:
	 * 
	 * <code>-(number of rows - i)</code>
	 * 
	 * @param matrix Input symbolic matrix.
	 * 
	 * @return A symbolic integer matrix that is used to construct the suffix tree. 
	 */
	private int[][] getMatrixToConstructSuffixTrees(char[][] matrix)
	{
		// An empty matrix fails on matrix[0] below, and every row is assumed to be as long as the
		// first.
		int numberOfRows = matrix.length;
		// The addition of one factor is to incorporate a new token at the end of
		// each row
		int numberOfColumns = matrix[0].length+1;
		int[][] matrixToConstructSuffixTrees = new int[numberOfRows][numberOfColumns];
		
		for (int i=0; i<numberOfRows; i++)
		{
			String c = new String();
			String p = new String();
			String s = new String();
			
			for (int j=0; j<numberOfColumns-1; j++)
			{
				// CONCATENATE NUMBERS
				// [symbol] [column number]
				c = Integer.toString((int)matrix[i][j]);
				// Column numbers start at 1. For 'U' (code 85) in column index 2 the element is
				// 853. Appending the column number makes equal symbols in different columns
				// distinct tokens.
				p = Integer.toString(j+1);
				s = new String(c+p);
				int element = Integer.parseInt(s);
				matrixToConstructSuffixTrees[i][j] = element;
			}
			// TOKEN FOR THE LAST COLUMN
			int element = -(numberOfRows-i);
			// For 3 rows the terminators are -3, -2 and -1. They are negative, so they never equal
			// a symbol element, and each row gets a distinct one.
			matrixToConstructSuffixTrees[i][numberOfColumns-1] = element;
		}
		return matrixToConstructSuffixTrees;
	}
	
	public SuffixTreeNoErrors constructSuffixTree(char[][] matrix)
	{
		// One extra column holds the row terminator, matching the width built by
		// getMatrixToConstructSuffixTrees.
		int numColumns = matrix[0].length+1;
		SuffixTreeNoErrors tree = new SuffixTreeNoErrors(numColumns);
		
		SuffixTreeNoErrorsBuilder builder = new SuffixTreeNoErrorsBuilder(tree);

		// BUILD MATRIX TO CONSTRUCT THE SUFFIX TREE
		int[][] matrixToConstructSuffixTrees = getMatrixToConstructSuffixTrees(matrix);
		
		for (int i=0; i<matrixToConstructSuffixTrees.length; i++)
		{
			// ADD EACH ROW TO THE SUFFIX TREE
			builder.addToken(matrixToConstructSuffixTrees[i]);
		}

		return tree;
	}
	
	public int computeMaxNodeDepth(SuffixTree tree)
	{
		int maxNodeDepth = 0;
		int currentNodeDepth = 0;
		// The search starts at the root's first child with depth 1, so the root itself is not
		// counted. A root with no children gives 0.
		maxNodeDepth = computeMaxNodeDepth(tree.getRoot().getFirstChild(), maxNodeDepth, ++currentNodeDepth);
		return maxNodeDepth;
	}
	
	/**
	 * This recursive method computes the maximum node depth for a given
	 * suffix tree, counting the number of levels below the root.
	 * 
	 * @param currentNode
	 * 
	 * @return The maximum node depth for the suffix tree
	 * 
	 */
	private int computeMaxNodeDepth(NodeInterface currentNode, int maxNodeDepth, 
				int currentNodeDepth) 
	{
		// IF THERE ARE NO MORE NODES IN THE LEVEL, RETURN THE PREVIOUS CALCULATED
		// MAX NODE DEPTH
		if (currentNode == null) 
		{
			// Null ends a sibling list, and the best depth so far is passed back up.
			return maxNodeDepth;
		}
		
		// IF CHILD IS A LEAF NODE, GET RIGHT SYBLING AND TEST IF DEPTH (CURRENT) IS 
		// HIGHER THAN THE PREVIOUS MAX NODE DEPTH
		if (currentNode instanceof LeafNode) 
		{
			if (currentNodeDepth > maxNodeDepth)
				// CURRENT DEPTH IS THE MAX NODE DEPTH
				return (computeMaxNodeDepth(currentNode.getRightSybling(), 
						currentNodeDepth, currentNodeDepth));
			else
				// MAX NODE DEPTH IS THE PREVIOUS MAX NODE DEPTH
				return (computeMaxNodeDepth(currentNode.getRightSybling(),
						maxNodeDepth, currentNodeDepth));
		}
				
		// IF CHILD IS AN INTERNAL NODE, TEST IF 
		//	1) CURRENT DEPTH IS GREATER THAN THE PREVIOUS MAX NODE DEPTH
		//  2) DESCEND TO NEXT LEVEL
		if (currentNode instanceof InternalNode) 
		{
			int maxDown;
			// maxDown already covers the whole subtree, so it is the bound carried into the
			// siblings. Siblings are also visited by recursion, so call depth grows with sibling
			// count as well as with tree depth.
			if (currentNodeDepth > maxNodeDepth)
			{	
				// EXPLORE NEXT LEVEL
				maxDown = computeMaxNodeDepth(((InternalNode)currentNode).getFirstChild(), 
							currentNodeDepth, currentNodeDepth+1);
			}
			else
			{
				// EXPLORE NEXT LEVEL
				maxDown = computeMaxNodeDepth(((InternalNode)currentNode).getFirstChild(), 
							maxNodeDepth, currentNodeDepth+1);				
			}
			// AFTER EXPLORING NEXT LEVEL (AND SUBTREES) IN DFS MANNER,
			// EXPLORE THE RIGHT SYBLING
			return computeMaxNodeDepth(currentNode.getRightSybling(), maxDown, currentNodeDepth);
		} else
			return 0;
	}
	
	/**
	 * This method creates a <code>numRows*numColumns</code> matrix that takes
	 * values from the <code>maxAlphabet</code> alphabet into account. The distribution is 
	 * pseudo-random and, unlike the version taking a seed, not repeatable 
	 * between runs.
	 *  
	 * @param numRows Number of rows in the symbolic matrix.
	 * 
	 * @param numColumns Number of columns in the symbolic matrix.
	 * 
	 * @param maxAlphabet Maximum alphabet for the symbolic matrix. 
	 * 
	 * @return A symbolic matrix with <code>numRows</code> rows, <code>numColumns</code>
	 * columns that takes its values from the <code>maxAlphabet</code> provided in the 
	 * input. 
	 */
	public char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, 
			int numColumns, char[] maxAlphabet)
	{
		char[][] symbolicMatrix = new char[numRows][numColumns];

		// CREATE A RANDOM INSTANCE TO BUILD RANDOM VALUES FOR THE MATRIX
		Random r = new Random();
		// BUILD MATRIX WITH RANDOM VALUES
		for (int i=0; i<numRows; i++)
			for (int j=0; j<numColumns; j++)
				symbolicMatrix[i][j] = maxAlphabet[r.nextInt(maxAlphabet.length)];
		
		return symbolicMatrix;
		
	}//initializeSymbolicMatrixWithRandomExpressionSymbols
	
	/**
	 * This method creates a <code>numRows*numColumns</code> matrix that takes
	 * values from the <code>maxAlphabet</code> alphabet into account. The distribution is 
	 * repetitive and depends on the value of <code>seed</code>. 
	 * 
	 * @param numRows Number of rows in the symbolic matrix.
	 * 
	 * @param numColumns Number of columns in the symbolic matrix.
	 * 
	 * @param maxAlphabet Maximum alphabet for the symbolic matrix. 
	 * 
	 * @return A symbolic matrix with <code>numRows</code> rows, <code>numColumns</code>
	 * columns that takes its values from the <code>maxAlphabet</code> provided in the 
	 * input. 
	 */
	public char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, 
			int numColumns, char[] maxAlphabet, long seed)
	{
		// The same seed, sizes and alphabet always give the same matrix. The unseeded overload
		// differs between runs.
		char[][] symbolicMatrix = new char[numRows][numColumns];

		// CREATE A RANDOM INSTANCE TO BUILD RANDOM VALUES FOR THE MATRIX
		Random r = new Random(seed);
		// BUILD MATRIX WITH RANDOM VALUES
		for (int i=0; i<numRows; i++)
			for (int j=0; j<numColumns; j++)
				symbolicMatrix[i][j] = maxAlphabet[r.nextInt(maxAlphabet.length)];
		
		return symbolicMatrix;
		
	}//initializeSymbolicMatrixWithRandomExpressionSymbols
	
	/**
	 * This method shows how the 
	 * <code> computeMaxNodeDepth(SuffixTree tree) </code> method can be used to
	 * find the maximum node depth both for situations where #rows > #columns and
	 * #rows = #columns.
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{
		Test_TCBB_Max_Node_Depth_02_2008 test = new Test_TCBB_Max_Node_Depth_02_2008();
		// FIRST SCENARIO: #COLUMNS = CONSTANT (EQ. TO 100). INCREASE #ROWS
		// FROM 2250 TO 10000 WITH AN INCREASE OF 250 ROWS (e.g., 2250, 2500, 2750, 
		// ..., 5000, ...)
		int numRows, numColumns;
		char[] maxAlphabet = {'D', 'N', 'U'};
		numColumns = 100;
		System.out.println("____");
		// 100 columns, with rows from 2250 to 10000 in steps of 250, gives 32 trees.
		for (numRows=2250; numRows<=10000; numRows+=250)
		{
			char[][] syntheticMatrix = 
				test.initializeSymbolicMatrixWithRandomExpressionSymbols(
							numRows, numColumns, maxAlphabet, 2L);
			SuffixTree tree = test.constructSuffixTree(syntheticMatrix);
			System.out.println(numRows+"\t"+test.computeMaxNodeDepth(tree));
		}		
		
		// SECOND SCENARIO: #ROWS = #COLUMNS
		// KEEP THE SAME DIMENSIONS FOR THE MATRIX AND INCREASE numRows AND numColumns AT THE
		// SAME FACTOR
		numRows = 50;
		numColumns = 50;
		System.out.println("____");
		for (int i=1; i<=40; i++)
		{
			char[][] syntheticMatrix = 
				test.initializeSymbolicMatrixWithRandomExpressionSymbols(
							i*numRows, i*numColumns, maxAlphabet, 2L);
			SuffixTree tree = test.constructSuffixTree(syntheticMatrix);		
			// Rows equal columns, so this is the element count, printed as a double. For i = 2,
			// 100 * 100 gives 10000.0.
			System.out.println(Math.pow(i*numRows, 2)+"\t"+test.computeMaxNodeDepth(tree));
		}
		
	}// main
}//Test_TCBB_Max_Node_Depth
