package jalrotec.suffixtrees;

/**
 * A leaf of a suffix tree: the end of one suffix, which starts at position
 * <code>getStartIndex()</code> of row <code>getRowIndex()</code>.
 */
public class LeafNode extends Node
{
	LeafNode(int rowIndex, int startIndex)
	{
		super(rowIndex, startIndex);
	}
}
