package jalrotec.suffixtrees;

/**
 * What internal nodes and leaves share: the suffix they stand on and their place among the
 * children of their parent.
 */
abstract class Node implements NodeInterface
{
	/** Row and start position of the suffix the node stands on. */
	int rowIndex, startIndex;
	/** Neighbours in the list of children of the parent. */
	Node leftSybling, rightSybling;

	Node(int rowIndex, int startIndex)
	{
		this.rowIndex = rowIndex;
		this.startIndex = startIndex;
	}

	public NodeInterface getRightSybling()
	{
		return this.rightSybling;
	}

	public int getRowIndex()
	{
		return this.rowIndex;
	}

	public int getStartIndex()
	{
		return this.startIndex;
	}
}
