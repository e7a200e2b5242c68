/*
 * Runs a p-value check for sign-change CCC-biclusters on purely random discretized matrices, where
 * no bicluster is planted. main builds three 1000 x 100 matrices over the alphabet D, N, U and
 * saves each one. It wraps each matrix in a DiscretizedExpressionMatrix backed by a float matrix
 * left at its default zeros, mines the biclusters, and writes them sorted by ascending p-value.
 * Then, three times per matrix, it draws 1000 bicluster indices at random and looks up each
 * p-value, and computeHistogram groups the indices into twelve cumulative p-value levels.
 * printHistogram_InfoInHistogram writes the level counts and the details of each listed bicluster,
 * and it must resolve the indices against the same unsorted biclustering they were drawn from.
 */
package jalrotec.tests;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import jalrotec.biclustering.BiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.CCC_Bicluster_SignChanges;
import jalrotec.biclustering.CCC_Biclustering_SignChanges;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

/**
 * Holds only static helpers and main; no field keeps state between calls, so each helper can be
 * called on its own.
 */
public class Test_PVALUES_SIGN_CHANGES 
{
	/**
	 * Initializes and returns a DISCRETIZED matrix of dimensions px and py with random symbols from the alphabet. 
	 * The matrix is returned to "symbolicMatrix" 
	 */
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int px,int py,char alphabet[])
	{
		// The first index runs over px rows and the second over py columns; with px = 1000 and py
		// = 100, as main passes, 100,000 symbols are drawn.
		char symbolicMatrix[][]= new char[px][py];
		// Unseeded, so each call yields a different matrix. nextInt(alphabet.length) gives every
		// symbol the same chance, and an empty alphabet makes nextInt throw
		// IllegalArgumentException.
		Random r= new Random();
		//initialize matrix
		for(int i=0;i<px;i++)
			for(int j=0;j<py;j++)
			{
				//gets random symbol from alphabet
				symbolicMatrix[i][j]=alphabet[r.nextInt(alphabet.length)];
			}
		// The array is allocated anew on every call, so the caller owns it and can change it
		// without affecting later calls.
		return symbolicMatrix;
	}
	
	/**
	 * Initializes and returns a DISCRETIZED matrix of dimensions px and py with random symbols from the alphabet. 
	 * The matrix is returned to "symbolicMatrix" 
	 * Receives a seed to initialize randomizer.
	 */
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int px,int py,char alphabet[],long seed)
	{
		// Same shape and fill as the unseeded overload; only the source of randomness differs.
		char symbolicMatrix[][]= new char[px][py];
		// A fixed seed makes the matrix reproducible: the same px, py, alphabet and seed give the
		// same symbol in every cell, because cells are always filled in row-major order, i then j.
		Random r= new Random(seed);
		//initialize matrix
		for(int i=0;i<px;i++)
			for(int j=0;j<py;j++)
			{
				//gets random symbol from alphabet
				symbolicMatrix[i][j]=alphabet[r.nextInt(alphabet.length)];
			}
		return symbolicMatrix;
	}
	
	/**
	 * Builds a cumulative histogram of the sampled biclusters over twelve cut-offs: 0.01, 0.05,
	 * 0.1, then 0.2 to 1.0 in steps of 0.1. List h holds every index whose p-value is at most
	 * cut-off h, so each list contains all entries of the lists before it. Exactly the first 1000
	 * elements of both arrays are read and paired by position, so both arrays need at least that
	 * length.
	 */
	public static ArrayList<ArrayList<Integer>> computeHistogram(double pvaluesSelectedBiclusters[],int selectedBiclusters[])
	{
		// Capacity 0 is only a starting size; the twelve lists are appended right below, so
		// histogram.get(h) is valid for h from 0 to 11.
		ArrayList<ArrayList<Integer>> histogram= new ArrayList<ArrayList<Integer>>(0);
		// One list per cut-off, in ascending order; printHistogram_InfoInHistogram labels them 1%
		// to 100% by this position.
		for(int h=0;h<12;h++)
			histogram.add(new ArrayList<Integer>(0));
		
		// The bound is fixed at 1000 to match main's sample size and is not taken from the array
		// length.
		for(int i=0;i<1000;i++)
		{
			//---- 1//
			if(pvaluesSelectedBiclusters[i]<=0.01)
			{
				// A p-value at or below 0.01 passes every level, so its index goes into all twelve
				// lists; for example p = 0.004 is added to lists 0 through 11.
				for(int h=0;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 5//
			else if(pvaluesSelectedBiclusters[i]<=0.05)
			{
				// Reached only for p in (0.01, 0.05]. Such a value passes from the 5% level on, so
				// it is added to lists 1 to 11. Example: p = 0.03 fails the first test, then lands
				// in 11 lists and skips list 0.
				for(int h=1;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 10//
			else if(pvaluesSelectedBiclusters[i]<=0.1)
			{
				// Each later branch starts one list further along. Because the tests form an
				// else-if chain, only the first cut-off a value meets places it, so one draw never
				// adds its index twice to the same list.
				for(int h=2;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 20//
			else if(pvaluesSelectedBiclusters[i]<=0.2)
			{
				// p in (0.1, 0.2] enters lists 3 to 11.
				for(int h=3;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 30//	
			else if(pvaluesSelectedBiclusters[i]<=0.3)
			{
				// Example: p = 0.25 fails the 0.2 test and passes 0.3, so it is added to lists 4
				// to 11, eight lists in total.
				for(int h=4;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 40//	
			else if(pvaluesSelectedBiclusters[i]<=0.4)
			{
				// p in (0.3, 0.4] enters lists 5 to 11.
				for(int h=5;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 50//	
			else if(pvaluesSelectedBiclusters[i]<=0.5)
			{
				for(int h=6;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 60//	
			else if(pvaluesSelectedBiclusters[i]<=0.6)
			{
				// p in (0.5, 0.6] enters lists 7 to 11, five lists.
				for(int h=7;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 70//	
			else if(pvaluesSelectedBiclusters[i]<=0.7)
			{
				for(int h=8;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 80//	
			else if(pvaluesSelectedBiclusters[i]<=0.8)
			{
				// p in (0.7, 0.8] enters only the last three lists.
				for(int h=9;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 90//	
			else if(pvaluesSelectedBiclusters[i]<=0.9)
			{
				for(int h=10;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
			//---- 100//	
			else if(pvaluesSelectedBiclusters[i]<=1.0)
			{
				// Only the last list takes values in (0.9, 1.0]. A p-value above 1.0, or NaN,
				// fails every comparison and lands in no list, so the last list can hold fewer
				// than 1000 entries.
				for(int h=11;h<12;h++)
					histogram.get(h).add(selectedBiclusters[i]);
			}
		}
		
		// An index can appear more than once in a list because main samples with replacement, and
		// each copy counts toward that level's size.
		return histogram;
	}
	
	/**
	 * Writes two files. The histogram file holds one header row of level labels and one row of
	 * list sizes. The info file lists, level by level, each sampled bicluster's ID, row and column
	 * counts, and p-value. Indices are looked up in bic.getBiclusters(), so bic must be the
	 * biclustering they were drawn from. Each p-value is fetched again with markovChainOrder,
	 * which should match the order used for sampling. I/O errors propagate to the caller.
	 */
	public static void printHistogram_InfoInHistogram(ArrayList<ArrayList<Integer>> histogram,CCC_Biclustering_SignChanges bic,
	                           int markovChainOrder, String filenameHistogram, String filenameInfoInHistogram) throws Exception
	{
		//print histogram
		PrintWriter outHistogram= new PrintWriter(new BufferedWriter(new FileWriter(filenameHistogram)));
		// The twelve labels follow the order of computeHistogram's lists, so column k of the next
		// row is the size of list k.
		outHistogram.println("#1%\t#5%\t#10%\t#20%\t#30%\t#40%\t#50%\t#60%\t#70%\t#80%\t#90%\t#100%");
		// Sizes are tab-separated, with a trailing tab and no final newline.
		for(int i=0;i<histogram.size();i++)
			outHistogram.print(histogram.get(i).size()+"\t");
		// Closing flushes the BufferedWriter; without it the counts could stay unwritten.
		outHistogram.close();
		
		//print info in histogram
		PrintWriter outHistogramInfo= new PrintWriter(new BufferedWriter(new FileWriter(filenameInfoInHistogram)));
		
		//print header to file with info in histogram
		outHistogramInfo.println("_____________________________________________________________________");
		// The legend numbers 1 to 12 are list index plus one, matching the set numbers printed in
		// the loop below.
		outHistogramInfo.println("SET OF BICLUSTERS IN  1 --> SET OF BICLUSTERS PASSING THE 1% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  2 --> SET OF BICLUSTERS PASSING THE 5% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  3 --> SET OF BICLUSTERS PASSING THE 10% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  4 --> SET OF BICLUSTERS PASSING THE 20% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  5 --> SET OF BICLUSTERS PASSING THE 30% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  6 --> SET OF BICLUSTERS PASSING THE 40% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  7 --> SET OF BICLUSTERS PASSING THE 50% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  8 --> SET OF BICLUSTERS PASSING THE 60% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  9 --> SET OF BICLUSTERS PASSING THE 70% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 10 --> SET OF BICLUSTERS PASSING THE 80% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 11 --> SET OF BICLUSTERS PASSING THE 90% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 12 --> SET OF BICLUSTERS PASSING THE 100% LEVEL");
		outHistogramInfo.println("_____________________________________________________________________");
		
		//print histogram info
		for(int i=0;i<histogram.size();i++)
		{
			outHistogramInfo.println("_____________________________________________________________________");
			// i + 1 turns the zero-based list index into the set number used in the legend.
			outHistogramInfo.println("SET OF BICLUSTERS IN #"+(i+1));
			outHistogramInfo.println("_____________________________________________________________________");
			
			// Entries are walked in insertion order, which is the order of the 1000 draws, so an
			// index drawn twice prints on two lines.
			for(int j=0;j<histogram.get(i).size();j++)
			{
				int index= histogram.get(i).get(j);
				// The cast requires every element of the biclustering to be a
				// CCC_Bicluster_SignChanges; any other element type throws ClassCastException.
				CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic.getBiclusters().get(index);
				// The p-value shown here is fetched again with markovChainOrder and is not taken
				// from the array that main filled while sampling.
				outHistogramInfo.println("BICLUSTER_ID =\t"+b.getID()+"\t"+
					                     "#ROWS ="+"\t"+b.getNumberOfGenes()+"\t"+
						                 "#COLUMNS= "+"\t"+b.getNumberOfConditions()+"\t"+
							             "PVALUE = "+"\t"+b.getBiclusterPatternWithColumns_pValue(markovChainOrder));
			}
		}
		// Closing flushes the buffered text to filenameInfoInHistogram.
		outHistogramInfo.close();
	}

	/**
	 * Runs three identical experiments, one per random matrix. Each one mines, sorts and writes
	 * the biclusters, then takes three independent samples of 1000 and writes one histogram file
	 * and one info file per sample, nine pairs in all.
	 */
	public static void main(String[] args) throws Exception 
	{
		//DEFINE THE ALPHABET
		char[] alphabet= new char[3];
		// Three symbols, so each generated cell has a one-in-three chance of each symbol.
		alphabet[0]='D';
		alphabet[1]='N';
		alphabet[2]='U';
		
		//DEFINE MATRIX DIMENSIONS
		int numRows=1000;
		// With 1000 rows and 100 columns, each matrix holds 100,000 cells; both sizes also go into
		// the output file names.
		int numColumns=100;
		
		/************************** SIMPLE TESTS WITH RANDOM SYNTHETIC MATRICES -- NO PLANTED BICLUSTERS ***************************************/
		
		//generates first random synthetic matrix
		char syntheticMatrix_1[][]= new char[numRows][numColumns];
		// The unseeded generator is used, so the three matrices differ from each other and from
		// run to run. The array allocated on the line above is replaced by the returned one.
		syntheticMatrix_1=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);
		//write matrix to file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_1,
				                                      '\t',
				                                      "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_1.txt");
		
		//generates second random synthetic matrix
		char syntheticMatrix_2[][]= new char[numRows][numColumns];
		// Built exactly like the first matrix; only the file suffix differs.
		syntheticMatrix_2=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);
		//write matrix to file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_2,
				                                      '\t',
				                                      "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_2.txt");
		
		//generates third random synthetic matrix
		char syntheticMatrix_3[][]= new char[numRows][numColumns];
		// Third matrix, written with suffix _3.
		syntheticMatrix_3=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);
		//write matrix to file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_3,
				                                      '\t',
				                                      "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_3.txt");
		
		/******************************* EXPERIMENT 1 *******************************/
		
		/*  1.a.- CREATE DUMMY/EMPTY GENOMIC EXPRESSION MATRIX */
		ExpressionMatrix m_1= new ExpressionMatrix(new float[numRows][numColumns], ////---->ExpressionValues_genes_x_conditions
				                                   null,     ////---->expressionValues_conditions_x_genes
				                                   null,     ////---->geneNames[]
				                                   null);    ////---->genesNamesToIndexMap
		
		/*  1.b.- CREATE DISCRETIZED GENOMIC EXPRESSION MATRIX */
		DiscretizedExpressionMatrix dm_1= new DiscretizedExpressionMatrix(m_1,
				                                                          syntheticMatrix_1, ////----> DISCRETIZED MATRIX
				                                                          alphabet,          ////----> ALPHABET
				                                                          false);
		
		/*  1.d.- MINE CCC-BICLUSTER-PATTERNS-SIGN-CHANGES  */
		System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES");
		// The biclustering is built from dm_1, which pairs the random symbols with the zero-filled
		// float matrix and no gene names.
		CCC_Biclustering_SignChanges bic_1= new CCC_Biclustering_SignChanges(dm_1);
		// false --> PRINT TO STANDARD OUTPUT ALL THE MINED BICLUSTERS OR NOT
		bic_1.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES\n");
		
		// This count is the range for the random index draws below. If it were zero, every nextInt
		// call would throw IllegalArgumentException.
		System.out.println("#MAXIMAL CCC-BICLUSTERS SIGN-CHANGES= "+bic_1.getNumberOfBiclusters()+"\n");
		
		/*-------- CHOOSE MARKOV CHAIN ORDER TO ESTIMATE P-VALUES ----------*/
		int markovChainOrder=1;
		/*------------------------------------------------------------------*/
		/*-----  SORT BICLUSTERS IN ASCENDING PVALUES ----------*/
		BiclusteringInDiscretizedMatrix bic_1_sorted = PostProcessedBiclusteringInDiscretizedMatrix.
						new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_1,markovChainOrder);
		
		//PRINT SORTED MINED BICLUSTERS AT OUTPUT
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_1_sorted,
				                                                                       "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_1.txt");
		
		/*--------------------------------------------------------*/
		/*------------- 1.e.- GET REPRESENTATIVE SET OF BICLUSTERS --------------*/
		/*--------------------------------------------------------*/
		
		/*------- passing biclusters with pvalues at the 1-5-10-20-30-40-50-60-70-80-90-100 levels ------------*/
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_1_1= new int[1000];
		// Paired by position with selectedBiclusters_1_1: entry i holds the p-value of the
		// bicluster at index selectedBiclusters_1_1[i].
		double[] pvaluesSelectedBiclusters_1_1= new double[1000];
		// The variable r is reassigned a new unseeded Random before each later sample, so no
		// sample reuses another's sequence.
		Random r= new Random();
		
		// Draws 1000 times with replacement, so a bicluster can be chosen more than once and
		// others never. With N biclusters, each index has chance 1/N on every draw.
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_1.getNumberOfBiclusters());
			// Indices point into bic_1's own list, not into bic_1_sorted, so
			// printHistogram_InfoInHistogram must be given bic_1, as it is below.
			selectedBiclusters_1_1[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			// The p-value depends on markovChainOrder, which stays at 1 for all nine samples.
			pvaluesSelectedBiclusters_1_1[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_1_1= computeHistogram(pvaluesSelectedBiclusters_1_1,selectedBiclusters_1_1);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_1_1,bic_1,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_1.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_1.txt");
		
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_1_2= new int[1000];
		double[] pvaluesSelectedBiclusters_1_2= new double[1000];
		// A new unseeded Random makes this second sample independent of the first.
		r= new Random();
		
		// Same sampling over the same biclusters as the first run; the two output pairs differ
		// only through the random draws.
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_2[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_2[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_1_2= computeHistogram(pvaluesSelectedBiclusters_1_2,selectedBiclusters_1_2);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_1_2,bic_1,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_2.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_2.txt");
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_1_3= new int[1000];
		double[] pvaluesSelectedBiclusters_1_3= new double[1000];
		// Third independent sample over the first matrix's biclusters.
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_3[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_3[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_1_3= computeHistogram(pvaluesSelectedBiclusters_1_3,selectedBiclusters_1_3);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_1_3,bic_1,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_1_3.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_3.txt");
		
		/******************************* EXPERIMENT 2 *******************************/
		
		/*  2.a.- CREATE DUMMY/EMPTY GENOMIC EXPRESSION MATRIX */
		ExpressionMatrix m_2= new ExpressionMatrix(new float[numRows][numColumns], ////---->ExpressionValues_genes_x_conditions
				                                   null,     ////---->expressionValues_conditions_x_genes
				                                   null,     ////---->geneNames[]
				                                   null);    ////---->genesNamesToIndexMap
		
		/*  2.b.- CREATE DISCRETIZED GENOMIC EXPRESSION MATRIX */
		DiscretizedExpressionMatrix dm_2= new DiscretizedExpressionMatrix(m_2,
				                                                          syntheticMatrix_2, ////----> DISCRETIZED MATRIX
				                                                          alphabet,          ////----> ALPHABET
				                                                          false);
		
		/*  2.d.- MINE CCC-BICLUSTER-PATTERNS-SIGN-CHANGES  */
		System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES");
		// Experiment 2 repeats Experiment 1 step for step on the second matrix and reuses the
		// markovChainOrder set there.
		CCC_Biclustering_SignChanges bic_2= new CCC_Biclustering_SignChanges(dm_2);
		/*  false --> PRINT TO STANDARD OUTPUT ALL THE MINED BICLUSTERS OR NOT */
		bic_2.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES\n");
		
		// As in Experiment 1, a count of zero would make the index draws below throw.
		System.out.println("#MAXIMAL CCC-BICLUSTERS SIGN-CHANGES= "+bic_2.getNumberOfBiclusters()+"\n");
			
		/*-----  SORT BICLUSTERS IN ASCENDING PVALUES ----------*/
		BiclusteringInDiscretizedMatrix bic_2_sorted = PostProcessedBiclusteringInDiscretizedMatrix.
						                     new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_2,markovChainOrder);
		
		//PRINT SORTED MINED BICLUSTERS AT OUTPUT
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_2_sorted,
				                                                                      "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_2.txt");
		
		/*--------------------------------------------------------*/
		/*------------- 2.e.- GET REPRESENTATIVE SET OF BICLUSTERS --------------*/
		/*--------------------------------------------------------*/
		
		/*------- passing biclusters with pvalues at the 1-5-10-20-30-40-50-60-70-80-90-100 levels ------------*/
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_2_1= new int[1000];
		double[] pvaluesSelectedBiclusters_2_1= new double[1000];
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_2.getNumberOfBiclusters());
			// These indices belong to bic_2 and are resolved against bic_2 when printed.
			selectedBiclusters_2_1[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_1[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_2_1= computeHistogram(pvaluesSelectedBiclusters_2_1,selectedBiclusters_2_1);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_2_1,bic_2,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_1.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_1.txt");
		
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_2_2= new int[1000];
		double[] pvaluesSelectedBiclusters_2_2= new double[1000];
		// New unseeded Random for the second sample of matrix 2.
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_2[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_2[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_2_2= computeHistogram(pvaluesSelectedBiclusters_2_2,selectedBiclusters_2_2);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/		
		printHistogram_InfoInHistogram(histogram_2_2,bic_2,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_2.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_2.txt");
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_2_3= new int[1000];
		double[] pvaluesSelectedBiclusters_2_3= new double[1000];
		// New unseeded Random for the third sample of matrix 2.
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_3[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_3[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_2_3= computeHistogram(pvaluesSelectedBiclusters_2_3,selectedBiclusters_2_3);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_2_3,bic_2,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_2_3.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_3.txt");
		
		
		/******************************* EXPERIMENT 3 *******************************/
		
		/*  3.a.- CREATE DUMMY/EMPTY GENOMIC EXPRESSION MATRIX */
		ExpressionMatrix m_3= new ExpressionMatrix(new float[numRows][numColumns], ////---->ExpressionValues_genes_x_conditions
				                                   null,     ////---->expressionValues_conditions_x_genes
				                                   null,     ////---->geneNames[]
				                                   null);    ////---->genesNamesToIndexMap
		
		/*  3.b.- CREATE DISCRETIZED GENOMIC EXPRESSION MATRIX */
		DiscretizedExpressionMatrix dm_3= new DiscretizedExpressionMatrix(m_3,
				                                                          syntheticMatrix_3, ////----> DISCRETIZED MATRIX
				                                                          alphabet,          ////----> ALPHABET
				                                                          false);
		
		/*  3.d.- MINE CCC-BICLUSTER-PATTERNS-SIGN-CHANGES  */
		System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES");
		// Experiment 3 follows the same steps on the third matrix.
		CCC_Biclustering_SignChanges bic_3= new CCC_Biclustering_SignChanges(dm_3);
		/*  false --> PRINT TO STANDARD OUTPUT ALL THE MINED BICLUSTERS OR NOT */
		bic_3.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL CCC-BICLUSTERS SIGN-CHANGES\n");
		
		System.out.println("#MAXIMAL CCC-BICLUSTERS SIGN-CHANGES= "+bic_3.getNumberOfBiclusters()+"\n");
		
		/*-----  SORT BICLUSTERS IN ASCENDING PVALUES ----------*/
		BiclusteringInDiscretizedMatrix bic_3_sorted = PostProcessedBiclusteringInDiscretizedMatrix.
						                     new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_3,markovChainOrder);
		
		//PRINT SORTED MINED BICLUSTERS AT OUTPUT
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_3_sorted,
				                                                                       "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_3.txt");
		
		/*--------------------------------------------------------*/
		/*------------- 3.e.- GET REPRESENTATIVE SET OF BICLUSTERS --------------*/
		/*--------------------------------------------------------*/
		
		/*------- passing biclusters with pvalues at the 1-5-10-20-30-40-50-60-70-80-90-100 levels ------------*/
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_3_1= new int[1000];
		double[] pvaluesSelectedBiclusters_3_1= new double[1000];
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_3.getNumberOfBiclusters());
			// selectedBiclusters_3_1 and pvaluesSelectedBiclusters_3_1 stay aligned because both
			// are written at the same i in each pass.
			selectedBiclusters_3_1[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_1[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_3_1= computeHistogram(pvaluesSelectedBiclusters_3_1,selectedBiclusters_3_1);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_3_1,bic_3,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_1.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_1.txt");
		
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_3_2= new int[1000];
		double[] pvaluesSelectedBiclusters_3_2= new double[1000];
		// New unseeded Random for the second sample of matrix 3.
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_2[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_2[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_3_2= computeHistogram(pvaluesSelectedBiclusters_3_2,selectedBiclusters_3_2);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_3_2,bic_3,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_2.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_2.txt");
		
		
		
		/*------------- choosing 1000 biclusters randomly -----------*/
		int[] selectedBiclusters_3_3= new int[1000];
		double[] pvaluesSelectedBiclusters_3_3= new double[1000];
		// New unseeded Random for the last of the nine samples.
		r= new Random();
		
		for(int i=0;i<1000;i++)
		{
			//selects any bicluster randomly
			int biclusterIndex= r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_3[i]= biclusterIndex;
			CCC_Bicluster_SignChanges b= (CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			// computeHistogram buckets this value, and printHistogram_InfoInHistogram fetches it
			// again from bic_3 with the same order.
			pvaluesSelectedBiclusters_3_3[i]= b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		/*------------- compute histogram -----------*/
		ArrayList<ArrayList<Integer>> histogram_3_3= computeHistogram(pvaluesSelectedBiclusters_3_3,selectedBiclusters_3_3);
		/*-------------------------------------------------*/
		
		/*------------- print histogram to file -----------*/
		printHistogram_InfoInHistogram(histogram_3_3,bic_3,
				                       markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_3_3.txt",
				                       "SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_3.txt");
		
		

	} // end main method
	

	
}
