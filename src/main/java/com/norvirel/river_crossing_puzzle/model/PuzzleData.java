/*
 * Holds one puzzle's number, question and answer, plus optional puzzle and answer image names, as
 * public fields with read-only getters.
 */
package com.norvirel.river_crossing_puzzle.model;

public class PuzzleData
{
    public int number;
    public String question;
    public String answer;
    public String puzzleImage;
    public String answerImage;

    /**
     * Used for text-only puzzles: both image fields stay null, and toString prints them as "null".
     */
    public PuzzleData(int number, String question, String answer)
    {
        this.number = number;
        this.question = question;
        this.answer = answer;
    }

    /**
     * @return the answer
     */
    public String getAnswer()
    {
        return answer;
    }

    public int getNumber()
    {
        return number;
    }

    public String getQuestion()
    {
        return question;
    }

    public String getAnswerImage()
    {
        return answerImage;
    }

    public String getPuzzleImage()
    {
        return puzzleImage;
    }

    @Override
    public String toString()
    {
        // The number is left out, so two puzzles with equal text and images print the same.
        return "Data{" +
                "koda='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", puzzleImg='" + puzzleImage + '\'' +
                ", puzzleAnsImg='" + answerImage + '\'' +
                '}';
    }

    /**
     * Argument order is number, question, puzzleImage, answer, answerImage, so callers must pass
     * the puzzle image name third.
     */
    public PuzzleData(int number, String question, String puzzleImage, String answer, String answerImage)
    {
        this.number = number;
        this.question = question;
        this.puzzleImage = puzzleImage;
        this.answer = answer;
        this.answerImage = answerImage;
    }
}
