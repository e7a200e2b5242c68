package jalrotec.suffixtrees;

import java.util.HashMap;

/**
 * An internal node of a suffix tree. Its children form a list, the first child followed by
 * its right syblings; the children whose edge starts with a token at the end of its row
 * (a terminator) come last.
 */
public class InternalNode extends Node
{
	/** Number of tokens on the path from the root to this node. */
	int stringDepth;
	/** The node whose path is this node's path without its first token. */
	InternalNode suffixLink;
	/** First and last child. */
	Node firstChild, lastChild;
	/** Children whose edge does not start with a terminator, by first token, for nodes with many. */
	HashMap<Integer, Node> children;
	/** Number of leaves below this node, once counted. */
	private int numberOfLeaves;

	InternalNode(int rowIndex, int startIndex, int stringDepth)
	{
		super(rowIndex, startIndex);
		this.stringDepth = stringDepth;
	}

	/**
	 * @return The first child, or null for a tree with no rows.
	 */
	public NodeInterface getFirstChild()
	{
		return this.firstChild;
	}

	/**
	 * @return The number of tokens on the path from the root to this node.
	 */
	public int getStringDepth()
	{
		return this.stringDepth;
	}

	/**
	 * @return The node whose path is this node's path without its first token.
	 */
	public InternalNode getSuffixLink()
	{
		return this.suffixLink;
	}

	/**
	 * @return The number of leaves below this node, as last set.
	 */
	public int getNumberOfLeaves()
	{
		return this.numberOfLeaves;
	}

	/**
	 * @param numberOfLeaves The number of leaves below this node.
	 */
	public void setNumberOfLeaves(int numberOfLeaves)
	{
		this.numberOfLeaves = numberOfLeaves;
	}
}
