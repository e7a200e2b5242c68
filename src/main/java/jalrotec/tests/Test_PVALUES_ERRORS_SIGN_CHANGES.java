/*
 * Builds three random 500 by 50 matrices over a three-symbol alphabet, writes each to a text file
 * and mines its maximal E-CCC sign-changes biclusters, which are then sorted by the p-value of
 * their pattern and written out. For each matrix, three separate rounds each draw 1000 bicluster
 * indices at random, look up their p-values, and pass both arrays to computeHistogram. That method
 * sorts the indices into twelve cumulative significance levels, and printHistogram_InfoInHistogram
 * writes the set sizes and a per-set listing to two files. The histogram stores positions in the
 * list of the biclustering it was sampled from, so the printer must be handed that same
 * biclustering.
 */
package jalrotec.tests;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import jalrotec.biclustering.BiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.E_CCC_Bicluster_SignChanges;
import jalrotec.biclustering.E_CCC_Biclustering_SignChanges;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

public class Test_PVALUES_ERRORS_SIGN_CHANGES{
	
	/**
	 * Fills a numRows by numColumns matrix with symbols drawn uniformly from alphabet using an
	 * unseeded Random, so each call and each run gives a different matrix; a symbol listed twice
	 * in alphabet is drawn twice as often, and an empty alphabet makes nextInt(0) throw
	 * IllegalArgumentException once any cell is filled.
	 */
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows,int numColumns,char alphabet[]){
		char symbolicMatrix[][] = new char[numRows][numColumns];
		Random r = new Random();
		for(int i=0;i<numRows;i++){
			for(int j=0;j<numColumns;j++){
				symbolicMatrix[i][j] = alphabet[r.nextInt(alphabet.length)];
			}
		}
		return symbolicMatrix;
	}
	
	/**
	 * Same filling as the unseeded overload, but java.util.Random with a fixed seed yields the
	 * same sequence, so equal seed, sizes and alphabet reproduce the same matrix; main uses only
	 * the unseeded overload.
	 */
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows,int numColumns,char alphabet[],long seed){
		char symbolicMatrix[][] = new char[numRows][numColumns];
		Random r = new Random(seed);
		for(int i=0;i<numRows;i++){
			for(int j=0;j<numColumns;j++){
				symbolicMatrix[i][j] = alphabet[r.nextInt(alphabet.length)];
			}
		}
		return symbolicMatrix;
	}
	
	
	// Set h holds every selected bicluster whose p-value passes the h-th level (1%, 5%, 10%, ..., 100%)
	public static ArrayList<ArrayList<Integer>> computeHistogram(double pvaluesSelectedBiclusters[],int selectedBiclusters[]){
		
		// Index h of the result stands for the h-th threshold 0.01, 0.05, 0.1, 0.2, ..., 0.9, 1.0;
		// each list holds bicluster indices, not p-values.
		ArrayList<ArrayList<Integer>> histogram = new ArrayList<ArrayList<Integer>>(0);
		
		for(int h=0;h<12;h++){
			histogram.add(new ArrayList<Integer>(0));
		}
		
		// Exactly 1000 entries are read whatever the array lengths, so shorter arrays throw
		// ArrayIndexOutOfBoundsException and extra entries are ignored; an index drawn twice is
		// added twice.
		for(int i=0;i<1000;i++){
			
			// Thresholds are inclusive and checked from smallest up, so an entry lands in the
			// first set it passes and every later one, making set sizes non-decreasing in h; for
			// example p = 0.15 fails 0.01, 0.05 and 0.1, passes 0.2, and goes into sets 3 through
			// 11 (nine sets), while p exactly 0.05 goes into sets 1 through 11.
			if(pvaluesSelectedBiclusters[i] <= 0.01){
				for(int h=0;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.05){
				for(int h=1;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.1){
				for(int h=2;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.2){
				for(int h=3;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.3){
				for(int h=4;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.4){
				for(int h=5;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.5){
				for(int h=6;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.6){
				for(int h=7;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.7){
				for(int h=8;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.8){
				for(int h=9;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 0.9){
				for(int h=10;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}
			else if(pvaluesSelectedBiclusters[i] <= 1.0){
				for(int h=11;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);
				}
			}				
		}
		
		return histogram;
	}
	
	
	public static void printHistogram_InfoInHistogram(ArrayList<ArrayList<Integer>> histogram,E_CCC_Biclustering_SignChanges bic,int markovChainOrder, String filenameHistogram,String filenameInfoInHistogram) throws Exception{
		
		// FileWriter truncates any existing file of this name; the file gets a header naming the
		// twelve levels and then one line of the twelve set sizes, each followed by a tab.
		PrintWriter outHistogram = new PrintWriter(new BufferedWriter(new FileWriter(filenameHistogram)));
		
		outHistogram.println("#1%\t#5%\t#10%\t#20%\t#30%\t#40%\t#50%\t#60%\t#70%\t#80%\t#90%\t#100%");
		
		for(int i=0;i<histogram.size();i++){
			outHistogram.print(histogram.get(i).size()+"\t");
		}
		
		// Closing flushes the BufferedWriter; without it the buffered counts would not reach the
		// file.
		outHistogram.close();
		
		//************************
		
		int index;		
				
		// Second file: a legend mapping set numbers 1 to 12 to their levels, then one block per
		// set listing its biclusters.
		PrintWriter outHistogramInfo = new PrintWriter(new BufferedWriter(new FileWriter(filenameInfoInHistogram)));
		
		outHistogramInfo.println("_____________________________________________________________________");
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
				
		//Composition of the sets
		for(int i=0;i<histogram.size();i++){
			outHistogramInfo.println("_____________________________________________________________________");
			// Sets are printed as i+1 so the numbering matches the 1-based legend above.
			outHistogramInfo.println("SET OF BICLUSTERS IN #"+(i+1));
			outHistogramInfo.println("_____________________________________________________________________");
			
			for(int j=0;j<histogram.get(i).size();j++){
				// The stored value is a position in bic.getBiclusters(), so bic must be the
				// biclustering the indices were sampled from, or the wrong bicluster is printed or
				// the lookup fails.
				index = histogram.get(i).get(j);
				// Each element is cast to E_CCC_Bicluster_SignChanges; any other element type
				// throws ClassCastException here.
				E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic.getBiclusters().get(index);
				// The p-value is asked for again for each printed line, so a bicluster that sits
				// in several sets, or was drawn several times, is listed once per occurrence with
				// its p-value each time.
				outHistogramInfo.println("BICLUSTER_ID =\t"+b.getID()+"\t"+"#ROWS ="+"\t"+b.getNumberOfGenes()+"\t"+"#COLUMNS= "+"\t"+b.getNumberOfConditions()+"\t"+"PVALUE = "+"\t"+b.getBiclusterPatternWithColumns_pValue(markovChainOrder));
			}			
		}
				
		// Closing flushes the buffered listing to disk.
		outHistogramInfo.close();		
	}
	
	
	
	public static void main(String[] args) throws Exception{

		//************************************************************
		//GENERATE THE SYNTHETIC MATRIX M1
		//************************************************************
		
		char alphabet[] = new char[]{'D','N','U'}; //DOWN-REGULATED; NORMALLY-EXPRESSED; UP-REGULATED
		
		// Sizes shared by all three matrices, by the output file names and by the zero-valued
		// float matrices built later.
		int numRows = 500;
		int numColumns = 50;		
		
		char syntheticMatrix_1[][] = new char[numRows][numColumns]; 
		
		// The unseeded overload makes M1, M2 and M3 independent of each other and different on
		// every run.
		syntheticMatrix_1 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);		
		
		//Write the synthetic matrix M1 to File
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_1, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_1.txt");
		
		//************************************************************
				
		//************************************************************
		//GENERATE THE SYNTHETIC MATRIX M2
		//************************************************************		
		
		char syntheticMatrix_2[][] = new char[numRows][numColumns]; 
		
		syntheticMatrix_2 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);		
		
		//Write the synthetic matrix M2 to File
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_2, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_2.txt");
		
		//************************************************************
				
		//************************************************************
		//GENERATE THE SYNTHETIC MATRIX M3
		//************************************************************		
		
		char syntheticMatrix_3[][] = new char[numRows][numColumns]; 
		
		syntheticMatrix_3 = initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns,alphabet);
		
		//Write the synthetic matrix M3 to File
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_3, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_3.txt");
		
		//************************************************************
		
		//************************************************************
		//COMPUTE ALL THE MAXIMAL E-CCC-BICLUSTERS-SIGNCHANGES FOR SYNTHETIC MATRIX M1
		//************************************************************
		ExpressionMatrix m_1 = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
		// The float matrix passed in is all zeros with the same shape as the symbol matrix; the
		// symbols for mining come from syntheticMatrix_1.
		DiscretizedExpressionMatrix dm_1 = new DiscretizedExpressionMatrix(m_1, syntheticMatrix_1, alphabet, false);	
		
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES");				
		E_CCC_Biclustering_SignChanges bic_1 = new E_CCC_Biclustering_SignChanges(dm_1,1);
		
		// Mining has to finish before the bicluster count and list are read below, since sampling
		// and output depend on them.
		bic_1.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES\n");
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES= "+bic_1.getNumberOfBiclusters()+"\n");
		
		//Order the biclusters according to the p-value of their bicluster pattern
		int markovChainOrder = 1;
		
		// The sampled indices below come from bic_1, not bic_1_sorted, so the histogram follows
		// bic_1's order and bic_1 is the biclustering passed to the printer.
		BiclusteringInDiscretizedMatrix bic_1_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_1,markovChainOrder);
		
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_1_sorted,"SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_1.txt");
		
		//Histogram_1_1
		int selectedBiclusters_1_1[] = new int[1000];
		double pvaluesSelectedBiclusters_1_1[] = new double[1000];
		Random r = new Random();
		
		for(int i=0;i<1000;i++){
			// nextInt(n) picks uniformly from 0 to n-1 with replacement, so with 3 biclusters all
			// 1000 draws fall on indices 0, 1 or 2 and each draw is counted on its own; if mining
			// found no biclusters, nextInt(0) throws IllegalArgumentException.
			int biclusterIndex =  r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_1[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			// The p-value uses the same Markov chain order as the sort, keeping histogram levels
			// and the sorted file on one scale.
			pvaluesSelectedBiclusters_1_1[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_1_1 = computeHistogram(pvaluesSelectedBiclusters_1_1,selectedBiclusters_1_1);
		
		// Each round writes to its own pair of files, named by matrix number and round number.
		printHistogram_InfoInHistogram(histogram_1_1, bic_1,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_1_1.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_1.txt");
		
		//Histogram_1_2
		int selectedBiclusters_1_2[] = new int[1000];
		double pvaluesSelectedBiclusters_1_2[] = new double[1000];
		// A fresh unseeded Random per round keeps the three samples of a matrix independent draws
		// from the same biclusters.
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_2[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_2[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_1_2 = computeHistogram(pvaluesSelectedBiclusters_1_2,selectedBiclusters_1_2);
		
		// Second sample of M1, binned and written exactly as the first.
		printHistogram_InfoInHistogram(histogram_1_2, bic_1,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_1_2.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_2.txt");
		
		//Histogram_1_3
		int selectedBiclusters_1_3[] = new int[1000];
		double pvaluesSelectedBiclusters_1_3[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_3[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_3[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_1_3 = computeHistogram(pvaluesSelectedBiclusters_1_3,selectedBiclusters_1_3);		
		
		// Third sample of M1; its files complete the three rounds for this matrix.
		printHistogram_InfoInHistogram(histogram_1_3, bic_1,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_1_3.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_1_3.txt");
		
		//************************************************************
		
		//************************************************************
		//COMPUTE ALL THE MAXIMAL E-CCC-BICLUSTERS-SIGNCHANGES FOR SYNTHETIC MATRIX M2
		//************************************************************
		
		ExpressionMatrix m_2 = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
		// M2 gets its own zero-valued float matrix and discretized matrix, so its biclusters are
		// mined apart from M1's.
		DiscretizedExpressionMatrix dm_2 = new DiscretizedExpressionMatrix(m_2, syntheticMatrix_2, alphabet, false);
		
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES");				
		E_CCC_Biclustering_SignChanges bic_2 = new E_CCC_Biclustering_SignChanges(dm_2,1);
		
		// As for M1, mining precedes every read of bic_2's count and list.
		bic_2.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES\n");
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES= "+bic_2.getNumberOfBiclusters()+"\n");
		
		//Write the maximal E-CCC-BICLUSTERS-SIGNCHANGES to file
		PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_2,"SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_2.txt",markovChainOrder);		

		//Order the biclusters according to the p-value of their bicluster pattern
		BiclusteringInDiscretizedMatrix bic_2_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_2,markovChainOrder);		
		
		// The sorted listing again serves output only; the rounds below index bic_2 directly.
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_2_sorted,"SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_2.txt");
		
		//Histogram_2_1
		int selectedBiclusters_2_1[] = new int[1000];
		double pvaluesSelectedBiclusters_2_1[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			// Same uniform draw with replacement over bic_2's biclusters; a count of zero throws
			// here.
			int biclusterIndex =  r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_1[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_1[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_2_1 = computeHistogram(pvaluesSelectedBiclusters_2_1,selectedBiclusters_2_1);
		
		// First round of M2 written to its numbered histogram and info files.
		printHistogram_InfoInHistogram(histogram_2_1, bic_2,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_2_1.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_1.txt");
		
		//Histogram_2_2
		int selectedBiclusters_2_2[] = new int[1000];
		double pvaluesSelectedBiclusters_2_2[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_2[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_2[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_2_2 = computeHistogram(pvaluesSelectedBiclusters_2_2,selectedBiclusters_2_2);		
		
		// Second round of M2, using its own fresh Random.
		printHistogram_InfoInHistogram(histogram_2_2, bic_2,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_2_2.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_2.txt");
		
		//Histogram_2_3
		int selectedBiclusters_2_3[] = new int[1000];
		double pvaluesSelectedBiclusters_2_3[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_3[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_3[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_2_3 = computeHistogram(pvaluesSelectedBiclusters_2_3,selectedBiclusters_2_3);		
		
		// Third round of M2, the last one for this matrix.
		printHistogram_InfoInHistogram(histogram_2_3, bic_2,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_2_3.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_2_3.txt");
		
		//************************************************************
		
		//************************************************************
		//COMPUTE ALL THE MAXIMAL E-CCC-BICLUSTERS-SIGNCHANGES FOR SYNTHETIC MATRIX M3
		//************************************************************
		
		ExpressionMatrix m_3 = new ExpressionMatrix(new float[numRows][numColumns], null, null, null);
		// M3 follows the same steps as M1, starting from its own symbol matrix.
		DiscretizedExpressionMatrix dm_3 = new DiscretizedExpressionMatrix(m_3, syntheticMatrix_3, alphabet, false);
		
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES");				
		E_CCC_Biclustering_SignChanges bic_3 = new E_CCC_Biclustering_SignChanges(dm_3,1);
		
		// Mining M3 must come before its count is used as the nextInt bound below.
		bic_3.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES\n");
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS SIGN-CHANGES= "+bic_3.getNumberOfBiclusters()+"\n");
		
		//Order the biclusters according to the p-value of their bicluster pattern
		BiclusteringInDiscretizedMatrix bic_3_sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_3,markovChainOrder);
		
		// The sorted listing of M3 is written before any sampling, as for the other two matrices.
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_3_sorted,"SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_SORTED_PATTERN_3.txt");
		
		//Histogram_3_1
		int selectedBiclusters_3_1[] = new int[1000];
		double pvaluesSelectedBiclusters_3_1[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			// Indices are drawn from bic_3's unsorted list, matching the bic_3 handed to the
			// printer.
			int biclusterIndex =  r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_1[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_1[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_3_1 = computeHistogram(pvaluesSelectedBiclusters_3_1,selectedBiclusters_3_1);
		
		// First round of M3 written out.
		printHistogram_InfoInHistogram(histogram_3_1, bic_3,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_3_1.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_1.txt");
		
		//Histogram_3_2
		int selectedBiclusters_3_2[] = new int[1000];
		double pvaluesSelectedBiclusters_3_2[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_2[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_2[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_3_2= computeHistogram(pvaluesSelectedBiclusters_3_2,selectedBiclusters_3_2);
				
		// Second round of M3, using its own fresh Random.
		printHistogram_InfoInHistogram(histogram_3_2, bic_3,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_3_2.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_2.txt");
		
		//Histogram_3_3
		int selectedBiclusters_3_3[] = new int[1000];
		double pvaluesSelectedBiclusters_3_3[] = new double[1000];
		r = new Random();
		
		for(int i=0;i<1000;i++){
			int biclusterIndex =  r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_3[i] = biclusterIndex;
			E_CCC_Bicluster_SignChanges b = (E_CCC_Bicluster_SignChanges)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_3[i] = b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		
		ArrayList<ArrayList<Integer>> histogram_3_3= computeHistogram(pvaluesSelectedBiclusters_3_3,selectedBiclusters_3_3);
		
		// Last of the nine rounds; the output files are written and closed, and main ends.
		printHistogram_InfoInHistogram(histogram_3_3, bic_3,markovChainOrder,"SYNTHETIC_MATRIX_HISTOGRAM_3_3.txt","SYNTHETIC_MATRIX_HISTOGRAM_INFO_3_3.txt");
		
		//************************************************************
		
	}
	
}
