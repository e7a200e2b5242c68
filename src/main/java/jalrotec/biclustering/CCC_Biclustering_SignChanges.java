package jalrotec.biclustering;

import java.util.Arrays;

import jalrotec.suffixtrees.InternalNode;
import jalrotec.suffixtrees.NodeInterface;

/**
 * Finds the maximal CCC-biclusters with sign changes: the largest sets of genes that show a
 * pattern or its sign change in the same contiguous columns. They are mined from one suffix
 * tree of the rows and their sign changes; a pattern and its sign change give one bicluster.
 */
public class CCC_Biclustering_SignChanges extends CCC_Biclustering
{
	/**
	 * @param discretizedExpressionMatrix The matrix to find the biclusters in.
	 */
	public CCC_Biclustering_SignChanges(DiscretizedExpressionMatrix discretizedExpressionMatrix)
	{
		super(discretizedExpressionMatrix);
	}

	/**
	 * @return The rows followed by their sign changes.
	 */
	@Override
	protected char[][] getRowsToMine()
	{
		char[][] matrix = this.discretizedExpressionMatrix.getSymbolicMatrix();
		char[][] rows = Arrays.copyOf(matrix, 2*matrix.length);
		for (int i=0; i<matrix.length; i++)
			rows[matrix.length+i] = CCC_Bicluster_SignChanges.getSignChange(matrix[i], this.discretizedExpressionMatrix.getAlphabet());
		return rows;
	}

	/**
	 * A pattern equal to its sign change is extended, to the left or to the right, by a symbol
	 * or its sign change alike, so their leaves count together.
	 */
	@Override
	protected boolean isMaximal(InternalNode v, int[] leavesByLeftSymbol, char[] pattern, char[][] rows)
	{
		char[] alphabet = this.discretizedExpressionMatrix.getAlphabet();
		if (!Arrays.equals(pattern, CCC_Bicluster_SignChanges.getSignChange(pattern, alphabet)))
			return super.isMaximal(v, leavesByLeftSymbol, pattern, rows);
		int[] leavesByRightSymbol = new int[alphabet.length];
		for (NodeInterface child = v.getFirstChild(); child != null; child = child.getRightSybling())
		{
			int position = child.getStartIndex()+v.getStringDepth();
			if (position < rows[child.getRowIndex()].length)
				leavesByRightSymbol[indexOf(alphabet, rows[child.getRowIndex()][position])] +=
						(child instanceof InternalNode) ? ((InternalNode)child).getNumberOfLeaves() : 1;
		}
		return !holdsAllLeaves(leavesByLeftSymbol, v.getNumberOfLeaves(), true)
				&& !holdsAllLeaves(leavesByRightSymbol, v.getNumberOfLeaves(), true);
	}

	/**
	 * @return Whether the pattern comes first of it and its sign change.
	 */
	@Override
	protected boolean isReported(char[] pattern)
	{
		char[] signChange = CCC_Bicluster_SignChanges.getSignChange(pattern, this.discretizedExpressionMatrix.getAlphabet());
		return new String(pattern).compareTo(new String(signChange)) <= 0;
	}

	@Override
	protected CCC_Bicluster createBicluster(int ID, int[] genes, int firstColumn, int lastColumn, char[] pattern)
	{
		return new CCC_Bicluster_SignChanges(ID, genes, firstColumn, lastColumn, pattern, this.discretizedExpressionMatrix);
	}
}
